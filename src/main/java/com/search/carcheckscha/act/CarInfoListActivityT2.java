/*
 * Same flow as CarInfoListActivity, on the activity_car_info_list_t2 layout, which has no brand
 * logo or extra text view. The VIN and title come from the Intent, and the list is requested
 * through CarInfoListT2Callback. Buy choices go through queryByBuyType to
 * CarInfoListActivityT2BuyCallback, which opens ConfirmOrderActivity. A delayed message 32 posted
 * on the first resume shows the tips dialog when the preference allows.
 */
package com.search.carcheckscha.act;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.callback.CarInfoListT2Callback;
import app.dialog.VehicleRecordDialog;

import com.search.carcheckscha.R;
import com.search.carcheckscha.base.BaseActivity;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.net.RetrofitClient;
import com.search.carcheckscha.util.SPUtils;

public class CarInfoListActivityT2 extends BaseActivity {


    @BindView(R.id.mTvVin)
    public TextView mTvVin;
    @BindView(R.id.mTvCarName)
    public TextView mTvCarName;
    @BindView(R.id.mTvGuoBiao)
    public TextView mTvGuoBiao;
    @BindView(R.id.mTvLists)
    public RecyclerView mTvLists;

    @BindView(R.id.mViewClick1)
    public View mViewClick1;
    @BindView(R.id.mViewClick2)
    public View mViewClick2;
    @BindView(R.id.mViewClick3)
    public View mViewClick3;
    /**
     * Created in initView. initListener and onHandlerMessage dereference it, so it must exist first.
     */
    public VehicleRecordDialog tipsDialog;

    /**
     * Set from VIN_CODE in initView and sent by initData and every queryByBuyType call, so
     * initView must run first or the requests carry null.
     */
    public String vin;
    /**
     * Ensures the delayed tips message is scheduled only on the first onResume of this instance,
     * not on each return to the screen.
     */
    public boolean firstResume = true;

    @Override
    public void onHandlerMessage(Message msg) {
        if (msg.what == 32) {
            if (SPUtils.INSTANCE.getShowTipsDialog()) {
                tipsDialog.show();
            }
        }
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("TITLE_OF_CARINFO");
        titleBar.setTitleText(title);
        vin = getIntent().getStringExtra("VIN_CODE");
        showEmpty("数据查询中，请稍后。。。");
        tipsDialog = new VehicleRecordDialog(this);
    }

    @Override
    public void initData() {
        RetrofitClient.execute(apiService.getCarInfoList(vin), new CarInfoListT2Callback(this));
    }

    @Override
    public void initListener() {
        mViewClick1.setOnClickListener(this);
        mViewClick2.setOnClickListener(this);
        mViewClick3.setOnClickListener(this);
        tipsDialog.setListener(new VehicleRecordDialog.VehicleRecordListener() {
            @Override
            public void onCancel() {
                // Dialog cancel takes the same path as the second click view, buy type 2, then
                // closes the dialog.
                queryByBuyType(vin, 2);
                tipsDialog.dismiss();
            }

            @Override
            public void onConfirm() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_info_list_t2;
    }

    @Override
    public void normalClick(View view) {

    }

    @Override
    public void singeClick(View view) {
        // Buy types 1, 2 and 4 belong to the three click views. Other ids are ignored.
        int id = view.getId();
        if (id == R.id.mViewClick1) {
            queryByBuyType(vin, 1);
        } else if (id == R.id.mViewClick2) {
            queryByBuyType(vin, 2);
        } else if (id == R.id.mViewClick3) {
            queryByBuyType(vin, 4);
        }
    }

    /**
     * type is not sent to the server. It only rides along in the callback so ConfirmOrderActivity
     * receives it.
     */
    public final void queryByBuyType(String vin, final int type) {
        RetrofitClient.execute(apiService.getVinCarBaseInfo(vin), new CarInfoListActivityT2BuyCallback(this, type));
    }

    @Override
    public void handleMessageEvent(BaseMessageEvent msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tipsDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            // Posts message 32 after 4 * 1000 = 4000 ms, the value onHandlerMessage checks.
            handler.sendEmptyMessageDelayed(32, 4 * 1000);
            firstResume = false;
        }
    }
}
