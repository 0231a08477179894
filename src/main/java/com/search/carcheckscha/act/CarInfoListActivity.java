/*
 * Shows the car-info list for the VIN and title passed in the Intent, and lets the user pick a
 * report type to order. initView reads the extras, shows a waiting message and builds the tips
 * dialog, and initData requests the list through CarInfoListCallback. The three click views and
 * cancelling the tips dialog all go through queryByBuyType, which fetches base info for the VIN
 * and passes the buy type to CarInfoListBuyCallback. On the first resume a delayed message 32 is
 * posted, and onHandlerMessage shows the tips dialog for it when the saved preference allows.
 */
package com.search.carcheckscha.act;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.callback.CarInfoListCallback;
import app.dialog.VehicleRecordDialog;

import com.search.carcheckscha.R;
import com.search.carcheckscha.base.BaseActivity;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.net.RetrofitClient;
import com.search.carcheckscha.util.SPUtils;

public class CarInfoListActivity extends BaseActivity {


    @BindView(R.id.mTvVin)
    public TextView mTvVin;
    @BindView(R.id.mTvCarName)
    public TextView mTvCarName;
    @BindView(R.id.mTextView)
    public TextView mTextView;
    @BindView(R.id.mTvGuoBiao)
    public TextView mTvGuoBiao;
    @BindView(R.id.mTvLists)
    public RecyclerView mTvLists;
    @BindView(R.id.mIvBrandLogo)
    public ImageView mIvBrandLogo;

    @BindView(R.id.mViewClick1)
    public View mViewClick1;
    @BindView(R.id.mViewClick2)
    public View mViewClick2;
    @BindView(R.id.mViewClick3)
    public View mViewClick3;
    /**
     * Created in initView. initListener and onHandlerMessage both use it, so it must exist before
     * either of them runs.
     */
    public VehicleRecordDialog tipsDialog;

    /**
     * Read from the VIN_CODE extra in initView. initData and every queryByBuyType call send it, so
     * if initData ran before initView the request would carry null.
     */
    public String vin;
    /**
     * Cleared on the first onResume so the tips message is scheduled once per activity instance.
     * Returning to this screen later, for example back from ConfirmOrderActivity, does not
     * schedule it again.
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
        RetrofitClient.execute(apiService.getCarInfoList(vin), new CarInfoListCallback(this));
    }

    @Override
    public void initListener() {
        mViewClick1.setOnClickListener(this);
        mViewClick2.setOnClickListener(this);
        mViewClick3.setOnClickListener(this);
        tipsDialog.setListener(new VehicleRecordDialog.VehicleRecordListener() {
            @Override
            public void onCancel() {
                // Cancelling the dialog starts the same query as the second click view, buy type
                // 2, and then closes the dialog.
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
        return R.layout.activity_car_info_list;
    }

    @Override
    public void normalClick(View view) {

    }

    @Override
    public void singeClick(View view) {
        // The click views map to buy types 1, 2 and 4 in order. Any other id does nothing.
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
     * The vin parameter shadows the field, and the callers here pass the field. type is not part
     * of the request; the callback carries it into the CONFIRM_ORDER_BUY_TYPE extra.
     */
    public final void queryByBuyType(String vin, final int type) {
        RetrofitClient.execute(apiService.getVinCarBaseInfo(vin), new CarInfoListBuyCallback(this, type));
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
            // 4 * 1000 = 4000 ms, so message 32, the what value onHandlerMessage tests for,
            // arrives four seconds after the first resume.
            handler.sendEmptyMessageDelayed(32, 4 * 1000);
            firstResume = false;
        }
    }
}
