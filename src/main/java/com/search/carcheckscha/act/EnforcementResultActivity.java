/*
 * Shows enforcement records for one person. initView reads the name and ID card number from the
 * intent, attaches an empty list adapter and shows a no-records message. initData then sends both
 * values to getEnforcementInfo, and EnforcementCallback handles the reply.
 */
package com.search.carcheckscha.act;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.search.carcheckscha.R;
import com.search.carcheckscha.adp.EnforcementAdapter;
import com.search.carcheckscha.base.BaseActivity;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.net.RetrofitClient;

import app.callback.EnforcementCallback;

/**
 * [被执行人]
 */
public class EnforcementResultActivity extends BaseActivity {

    @BindView(R.id.rv_result)
    public RecyclerView mRvResult;
    public EnforcementAdapter enforcementAdapter;
    public String name;
    public String idCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enforcement_result;
    }

    @Override
    public void handleMessageEvent(BaseMessageEvent event) {

    }

    @Override
    public void singeClick(View view) {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void normalClick(View view) {

    }

    @Override
    public void initView() {
        titleBar.setTitleText("被执行人");
        applyTitleBarStyle();
        name = getIntent().getStringExtra("NAME_PERSON");
        idCard = getIntent().getStringExtra("IDCARD_PERSON");
        mRvResult.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no items.
        enforcementAdapter = new EnforcementAdapter(null);
        mRvResult.setAdapter(enforcementAdapter);
        showEmpty("暂未发现涉诉信息");
    }

    @Override
    public void initData() {
        // Uses the name and idCard that initView read; either one is null if its extra was absent.
        RetrofitClient.execute(apiService.getEnforcementInfo(name, idCard), new EnforcementCallback(this));
    }
}
