/*
 * Shows the upload-success screen with a 60-second countdown and a button that opens the order
 * list and closes this screen. initData starts an OrderSuccessCountdownTimer that ticks each
 * second. onDestroy cancels the timer so it stops firing once the activity is gone.
 */
package com.search.carcheckscha.act;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import app.callback.OrderSuccessCountdownTimer;
import com.search.carcheckscha.R;
import com.search.carcheckscha.base.BaseActivity;
import com.search.carcheckscha.event.BaseMessageEvent;

public class OrderSuccessActivity extends BaseActivity {
    @BindView(R.id.btn_back_2_main)
    public Button mBtnBack2Main;
    @BindView(R.id.btn_count_time)
    public Button mBtnCountTime;

    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.a_order_success;
    }

    @Override
    public void initView() {
        titleBar.setTitleText("上传成功");
        applyTitleBarStyle();
    }

    @Override
    public void initData() {
        if (countDownTimer == null){
            // 60*1000L gives 60000 ms in total with a 1000 ms interval, so about 60 ticks before
            // it finishes.
            countDownTimer =  new OrderSuccessCountdownTimer(this,60*1000L,1000L);
            countDownTimer.start();
        } else {
            countDownTimer.onFinish();
            countDownTimer.start();
        }
    }

    @Override
    public void initListener() {
        mBtnBack2Main.setOnClickListener(this);
    }

    @Override
    public void handleMessageEvent(BaseMessageEvent baseMessageEvent) {

    }

    @Override
    public void normalClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void singeClick(View view) {
        switch (view.getId()){
            case R.id.btn_back_2_main:
                openActivity(OrderListActivity.class);
                // Calling finish after openActivity removes this screen from the back stack, so
                // Back from the order list does not return here.
                finish();
                break;
        }
    }
}
