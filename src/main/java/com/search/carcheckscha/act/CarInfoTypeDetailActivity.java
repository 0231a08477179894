/*
 * A first-level slide-in picker of car types for the module id in MODULE_ID. initData loads the
 * list through CarInfoTypeDetailDataCallback, and showCarTypes groups it domestic-first with a
 * header title on the first row of each group. Tapping a row does not return a choice directly; it
 * requests that row's children and passes its name and id to CarInfoTypeDetailCallback. When a
 * non-null result Intent reaches handleActivityResult, it is passed up unchanged with RESULT_OK
 * and the screen closes, so a choice made further down reaches this screen's caller.
 */
package com.search.carcheckscha.act;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.callback.CarInfoTypeDetailCallback;
import app.callback.CarInfoTypeDetailDataCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.search.carcheckscha.R;
import com.search.carcheckscha.adp.CarTypeDetailAdapter;
import com.search.carcheckscha.base.BaseActivity;
import com.search.carcheckscha.bean.CarInfoDetailBean;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.net.RetrofitClient;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CarInfoTypeDetailActivity extends BaseActivity {

    public CarTypeDetailAdapter adapter;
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

    public static final int DEFAULT_CODE = 0;

    @Override
    public void initView() {
        hideTitleBar();
        getWindow().setDimAmount(0);
        applyTitleBarStyle();

        // The enter animation is set here, and exitActivity sets the matching exit one.
        overridePendingTransition(R.anim.dialog_enter_right, 0);

        moduleId = getIntent().getStringExtra("MODULE_ID");
        title = getIntent().getStringExtra("TITLE_TEXT");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Empty until showCarTypes calls setList. It must exist before initListener and
        // showCarTypes, which both dereference it.
        adapter = new CarTypeDetailAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // moduleId comes from initView, so initView must run first or the request carries null.
        RetrofitClient.execute(apiService.getCarTypeList(moduleId), new CarInfoTypeDetailDataCallback(this));
    }

    // Domestic models first, then imported ones; each group gets a header title on its first item
    public static void showCarTypes(CarInfoTypeDetailActivity activity, List<CarInfoDetailBean.Data> mData) {
        // A null or empty list leaves the adapter as it was.
        if (mData != null) {
            if (mData.size() > 0) {
                List<CarInfoDetailBean.Data> domestic = new ArrayList<>();
                List<CarInfoDetailBean.Data> imported = new ArrayList<>();
                for (CarInfoDetailBean.Data data : mData) {
                    // Only import == 1 goes to the imported group; any other value counts as
                    // domestic.
                    if (data.getImport() == 1) {
                        imported.add(data);
                    } else {
                        domestic.add(data);
                    }
                }
                // Example: rows A(0), B(1), C(0) become [A, C, B]. A shows TITLE_TEXT as its
                // header, and B shows the same text with the imported suffix.
                List<CarInfoDetailBean.Data> grouped = new ArrayList<>();

                if (domestic.size() > 0) {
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
                // Reads the outer adapter, since the listener's parameter has a wildcard type.
                CarInfoDetailBean.Data data = CarInfoTypeDetailActivity.this.adapter.getData().get(position);
                String moduleId = data.getId();
                String title = data.getName();
                // The clicked row's own id becomes the module whose children are fetched. Its name
                // and id go to the callback for the next step.
                RetrofitClient.execute(apiService.getCarTypeChildren(moduleId),
                        new CarInfoTypeDetailCallback(CarInfoTypeDetailActivity.this, title, moduleId));
            }
        });
        mViewFinishClick.setOnClickListener(this);
        mViewLeftFinish.setOnClickListener(this);
        mViewTopFinish.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_car_types;
    }

    @Override
    public void normalClick(View view) {

    }

    @Override
    public void singeClick(View view) {
        int id = view.getId();
        if (id == R.id.mViewFinishClick || id == R.id.mViewLeftFinish || id == R.id.mViewTopFinish) {
            // All three close areas share one exit path with the slide-out animation and set no
            // result.
            exitActivity();
        }
    }

    @Override
    public void handleMessageEvent(BaseMessageEvent msg) {

    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    public final void exitActivity() {
        finish();
        // overridePendingTransition is called after finish so dialog_exit_right applies to this
        // screen leaving.
        overridePendingTransition(0, R.anim.dialog_exit_right);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked; any non-null Intent is forwarded as
        // RESULT_OK. A child that finishes without setting a result Intent gives null here, so
        // this screen stays open.
        if (data != null) {
            setResult(RESULT_OK, data);
            exitActivity();
        }
    }
}
