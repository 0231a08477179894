/*
 * Runs a personal-account screen with a header (avatar, name and id) and a vertical list of six
 * menu entries: orders, support, two web agreements, a recommendation toggle and settings.
 * updateUserInfo fills the header from login info kept in SPUtils; it runs in initView when the
 * stored login flag is set and again from onLoginSuccess. onLogout clears the stored info and
 * token and resets the header. initData builds the list and adapter, and initListener attaches the
 * item handler only if that adapter already exists. An UPDATE_USER_INFO message event triggers a
 * fresh user-info request through UserInfoCallback.
 */
package com.search.carcheckscha.frm;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.search.carcheckscha.App;
import com.search.carcheckscha.R;
import com.search.carcheckscha.act.ContectServiceActivity;
import com.search.carcheckscha.act.OrderListActivity;
import com.search.carcheckscha.act.SettingActivity;
import com.search.carcheckscha.act.TestActivity;
import com.search.carcheckscha.act.WebUrlActivity;
import com.search.carcheckscha.adp.MyItemAdapter;
import com.search.carcheckscha.base.BaseFragment;
import com.search.carcheckscha.bean.MyBean2;
import com.search.carcheckscha.bean.TokenBean;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.net.RetrofitClient;
import com.search.carcheckscha.util.GlideUtil;
import com.search.carcheckscha.util.LogU;
import com.search.carcheckscha.util.SPUtils;

import java.util.ArrayList;

import callback.UserInfoCallback;

/**
 * 我的fragment页面
 */
public class MyFragment extends BaseFragment {

    /**
     * Both the avatar and the name register this fragment as click listener, and a tap on either
     * starts login when the user is logged out.
     */
    @BindView(R.id.iv_headImg)
    public ImageView mIvHeadImg;
    @BindView(R.id.tv_userName)
    public TextView mTvUserName;
    @BindView(R.id.tv_userId)
    public TextView mTvUserId;

    @BindView(R.id.rv_myItems)
    public RecyclerView mRvMyItems;
    /**
     * myItems is the list given to the adapter, and the item handler indexes it by adapter
     * position, so the two must hold the same entries.
     */
    public MyItemAdapter myAdapter;
    public ArrayList<MyBean2> myItems;

    /**
     * This is passed as the first constructor argument of every menu entry.
     */
    private static final int ONE_VALUE = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {

        //判断是否登录，如果登录则显示用户信息
        if (SPUtils.INSTANCE.getAppIsLogin()) {
            // When the flag is unset, the header keeps whatever texts and image the layout
            // defines.
            updateUserInfo();
        }

    }

    @Override
    public void initData() {

        // The displayed order comes from the add calls below, not from the order of these
        // declarations, so 个性化推荐 appears before 设置.
        MyBean2 orderBean = new MyBean2(ONE_VALUE, R.mipmap.img_dingdan2x, "我的订单", false, true, false, false);
        MyBean2 kefuBean = new MyBean2(ONE_VALUE, R.mipmap.img_kefu2x, "联系客服", false, true, false, false);
        MyBean2 yonghuBean = new MyBean2(ONE_VALUE, R.mipmap.img_yonghu2x, "用户协议", false, true, false, false);
        MyBean2 yinsiBean = new MyBean2(ONE_VALUE, R.mipmap.img_yinsi2x, "隐私政策", false, true, false, false);
        MyBean2 settingBean = new MyBean2(ONE_VALUE, R.mipmap.img_shezhi2x, "设置", false, true, false, false);
        //个性化推荐状态
        boolean messagePushState = SPUtils.INSTANCE.getMessagePushState();
        // This is the only entry built with a different boolean pattern, and its last argument
        // carries the stored push state. The state is read once here, so a later change only shows
        // after initData runs again.
        MyBean2 messageBean = new MyBean2(ONE_VALUE, R.mipmap.img_xinxi2x, "个性化推荐", false, false, true,messagePushState);



        myItems = new ArrayList<>();

        myItems.add(orderBean);
        myItems.add(kefuBean);
        myItems.add(yonghuBean);
        myItems.add(yinsiBean);
        myItems.add(messageBean);
        myItems.add(settingBean);

        mRvMyItems.setLayoutManager(new LinearLayoutManager(activity));
        myAdapter = new MyItemAdapter(myItems);
        mRvMyItems.setAdapter(myAdapter);


    }

    @Override
    public void initListener() {

        mIvHeadImg.setOnClickListener(this);
        mTvUserName.setOnClickListener(this);

        // myAdapter is set in initData, so if initData has not run yet, no item handler is
        // attached.
        if (myAdapter != null) {
            myAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    MyBean2 entity = myItems.get(position);
                    // The switch matches the entry text, so renaming an item in initData without
                    // renaming its case leaves that item doing nothing.
                    switch (entity.getText()) {

                        case "我的订单":
                            // Logged-out users are sent to login, and return exits before the
                            // orders screen is opened.
                            if (!SPUtils.INSTANCE.getAppIsLogin()) {
                                App.instance.startAuthLogin();
                                return;
                            }
                            openActivity(OrderListActivity.class);

                            break;

                        case "联系客服":
                            openActivity(ContectServiceActivity.class);
                            break;

                        case "用户协议":
                            Intent intent1 = new Intent(activity, WebUrlActivity.class);
                            // The relative path is appended to the files_url string resource with
                            // no separator added, so that resource must end where the path can
                            // follow directly.
                            intent1.putExtra("WEB_URL", getString(R.string.files_url) + "agreement/userAgreement.html");
                            intent1.putExtra("TITLE_TEXT", "用户协议");
                            startActivity(intent1);

                            break;

                        case "隐私政策":

                            Intent intent2 = new Intent(activity, WebUrlActivity.class);
                            intent2.putExtra("WEB_URL", getString(R.string.files_url) + "agreement/privacyAgreement.html");
                            intent2.putExtra("TITLE_TEXT", "隐私政策");
                            startActivity(intent2);

                            break;

                        case "设置":
                            openActivity(SettingActivity.class);
                            break;


                        case "测试":
                            openActivity(TestActivity.class);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {

            case R.id.iv_headImg://判断是否登录，如未登录则登录
            case R.id.tv_userName:
                // Taps from logged-in users do nothing here.
                if (!SPUtils.INSTANCE.getAppIsLogin()) {
                    App.instance.startAuthLogin();
                }



                break;
        }
    }

    @Override
    public void onNormalClick(View v) {

    }

    /**
     * 登出
     */
    @Override
    public void onLogout() {
        //清空登录信息
        SPUtils.INSTANCE.putLoginInfoBean(null);
        SPUtils.INSTANCE.putToken(null);

        // This restores the logged-out header; the menu list is left unchanged.
        mTvUserId.setText("欢迎使用");
        mTvUserName.setText("点击登录");
        mIvHeadImg.setImageResource(R.mipmap.img_touxiang2x);



    }

    /**
     * 登陆成功
     */
    @Override
    public void onLoginSuccess() {
        // updateUserInfo reads the stored login info, so that info must already be saved when this
        // runs; if it is empty, the header stays as it was.
        updateUserInfo();
    }



    /**
     * 处理消息
     *
     * @param event BaseMessageEvent
     */
    @Override
    public void handleMessageEvent(BaseMessageEvent event) {
        // Every event tag is logged, but only UPDATE_USER_INFO triggers any action.
        LogU.INSTANCE.d("我的页面" + event.getTag());
        //刷新用户信息
        if (TextUtils.equals(event.getTag(), "UPDATE_USER_INFO")) {
            // The current time in milliseconds is passed to getUserInfo, and the response goes to
            // UserInfoCallback, which is given this fragment.
            RetrofitClient.execute(ApiRequests.getUserInfo(TimeUtils.getNowMills()), new UserInfoCallback(this));
        }
    }


    /**
     * 更新用户信息界面
     */
    public final void updateUserInfo() {
        String json = SPUtils.INSTANCE.getLoginInfoBean();

        // TextUtils.isEmpty is true for both null and empty strings, so with no saved login info
        // the header is left untouched.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        TokenBean.Data userInfo = GsonUtils.fromJson(json, TokenBean.Data.class);

        mTvUserId.setText("ID:" + userInfo.getUser_id());
        mTvUserName.setText(userInfo.getNick_name());
        new GlideUtil(activity).dspImageRound(userInfo.getImg(), mIvHeadImg);
        // App.ready is overwritten on every call: it is true only when vip equals 2, so a vip of 1
        // or 0 sets it back to false.
        App.ready = userInfo.getVip() == 2;
    }
}
