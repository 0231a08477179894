/*
 * A slide-in selection panel that lists the child car types of the MODULE_ID module and returns
 * the one the user picks. initView hides the title bar, turns off window dimming and builds an
 * empty CarTypeDetail3Adapter. initData requests the children through CarInfoType3DetailCallback,
 * and showCarTypes takes a list of results and fills the adapter. Tapping a row returns RESULT_OK
 * with BACK_ID and BACK_NAME. The three finish views and Back close with no result, and every exit
 * goes through exitActivity so the slide-out animation plays.
 */
package com.search.carcheckscha.act;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.callback.CarInfoType3DetailCallback;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.search.carcheckscha.R;
import com.search.carcheckscha.adp.CarTypeDetail3Adapter;
import com.search.carcheckscha.base.BaseActivity;
import com.search.carcheckscha.bean.CarInfoDetailBean;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.net.RetrofitClient;
import com.search.carcheckscha.util.LogU;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CarInfoType3DetailActivity extends BaseActivity {

    public CarTypeDetail3Adapter adapter;
    @BindView(R.id.mViewFinishClick)
    public View mViewFinishClick;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mViewLeftFinish)
    public View mViewLeftFinish;
    @BindView(R.id.mViewTopFinish)
    public View mViewTopFinish;

    public String moduleId;
    public String title;

    @Override
    public void initView() {
        hideTitleBar();
        // A dim amount of 0 leaves the screen behind this window undimmed.
        getWindow().setDimAmount(0);
        applyTitleBarStyle();

        // Plays dialog_enter_right for this screen coming in, with no animation for the screen
        // below.
        overridePendingTransition(R.anim.dialog_enter_right, 0);

        moduleId = getIntent().getStringExtra("MODULE_ID");
        title = getIntent().getStringExtra("TITLE_TEXT");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data. The adapter must exist before initListener and any showCarTypes
        // call, since both dereference it.
        adapter = new CarTypeDetail3Adapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        RetrofitClient.execute(apiService.getCarTypeChildren(moduleId),new CarInfoType3DetailCallback(this));
    }

    // Domestic models first, then imported ones; each group gets a header title on its first item
    public static void showCarTypes(CarInfoType3DetailActivity activity, List<CarInfoDetailBean.Data> mData) {
        LogU.INSTANCE.d("数据===" + GsonUtils.toJson(mData));
        // A null or empty list returns without calling setList, so the adapter keeps whatever it
        // showed before.
        if (mData != null) {
            if (mData.size() > 0) {
                List<CarInfoDetailBean.Data> domestic = new ArrayList<>();
                List<CarInfoDetailBean.Data> imported = new ArrayList<>();
                for (CarInfoDetailBean.Data data : mData) {
                    // Only import == 1 counts as imported; every other value falls into the
                    // domestic group.
                    if (data.getImport() == 1) {
                        imported.add(data);
                    } else {
                        domestic.add(data);
                    }
                }
                // Example: input A(0), B(1), C(0) gives domestic [A, C] and imported [B], so
                // grouped is [A, C, B]. A is titled with TITLE_TEXT and B with that title plus the
                // imported suffix, and order within each group is kept.
                List<CarInfoDetailBean.Data> grouped = new ArrayList<>();

                if (domestic.size() > 0) {
                    // The header flags are set on the beans passed in, not on copies.
                    domestic.get(0).setShowTitle(true);
                    domestic.get(0).setTitle(activity.title);
                    grouped.addAll(domestic);
                }
                if (imported.size() > 0) {
                    imported.get(0).setShowTitle(true);
                    imported.get(0).setTitle(activity.title + "(进口)");
                    grouped.addAll(imported);
                }

                activity.adapter.setList(grouped);
            }

        }
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Uses the outer adapter field, because the listener's own parameter has a
                // wildcard type. position indexes the grouped list stored by setList.
                CarInfoDetailBean.Data data = CarInfoType3DetailActivity.this.adapter.getData().get(position);
                Intent mIntent = new Intent();
                mIntent.putExtra("BACK_ID", data.getId());
                mIntent.putExtra("BACK_NAME", data.getName());
                // The caller gets BACK_ID and BACK_NAME with RESULT_OK. Closing any other way sets
                // no result, so the caller sees RESULT_CANCELED with null data.
                setResult(RESULT_OK, mIntent);
                exitActivity();

            }
        });
        mViewFinishClick.setOnClickListener(this);
        mViewLeftFinish.setOnClickListener(this);
        mViewTopFinish.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_car_types3;
    }

    @Override
    public void normalClick(View view) {

    }

    @Override
    public void singeClick(View view) {
        int id = view.getId();
        if (id == R.id.mViewFinishClick || id == R.id.mViewLeftFinish || id == R.id.mViewTopFinish) {
            exitActivity();
        }
    }

    @Override
    public void handleMessageEvent(BaseMessageEvent msg) {

    }

    @Override
    public void onBackPressed() {
        // Back is routed through exitActivity so it gets the same slide-out animation and returns
        // no result.
        exitActivity();
    }

    public final void exitActivity() {
        finish();
        // The exit animation is applied right after finish, so dialog_exit_right plays as this
        // screen leaves.
        overridePendingTransition(0, R.anim.dialog_exit_right);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
