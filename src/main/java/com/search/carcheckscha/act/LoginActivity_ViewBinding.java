/*
 * Fills LoginActivity's sixteen view fields from its layout and clears them again. The constructor
 * looks up each view by ID inside source. Five views are kept as plain View and the rest are cast
 * to their widget type. Any missing or mismatched view throws at bind time, with the field named
 * in the message. unbind detaches the activity first and then nulls every field, so the activity
 * stops holding its views; calling it twice throws IllegalStateException.
 */
package com.search.carcheckscha.act;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;

public final class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Plain findRequiredView checks only that the ID exists; no widget type is required for this
    // field or for the other four plain View fields.
    target.mViewPhoneLoginClick = Utils.findRequiredView(source, R.id.v_identify_login, "field 'mViewPhoneLoginClick'");
    target.mViewWechatLoginClick = Utils.findRequiredView(source, R.id.v_weChat_login, "field 'mViewWechatLoginClick'");
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_login_identify_code, "field 'mEtLoginIdentifyCode'", EditText.class);
    // The view with ID radioButton is stored as a CheckBox, so the layout must declare it as a
    // CheckBox or a subclass, otherwise binding fails here.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'mCheckBox'", CheckBox.class);
    target.mTvGetPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_get_phone_code, "field 'mTvGetPhoneCode'", TextView.class);
    target.mViewUserAgreement = Utils.findRequiredView(source, R.id.v_user_agreement, "field 'mViewUserAgreement'");
    target.mViewUserPrivacyPolicy = Utils.findRequiredView(source, R.id.v_user_privacy_policy, "field 'mViewUserPrivacyPolicy'");
    target.mTextViewAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'mTextViewAgree'", TextView.class);
    target.mClMainView = Utils.findRequiredViewAsType(source, R.id.cl_main_view, "field 'mClMainView'", ConstraintLayout.class);
    target.mTvLeftBtm = Utils.findRequiredViewAsType(source, R.id.tv_left_btm, "field 'mTvLeftBtm'", TextView.class);
    target.mTvRightBtm = Utils.findRequiredViewAsType(source, R.id.tv_right_btm, "field 'mTvRightBtm'", TextView.class);
    target.mIvLeftBtm = Utils.findRequiredViewAsType(source, R.id.iv_bottom_left, "field 'mIvLeftBtm'", ImageView.class);
    target.mIvRightBtm = Utils.findRequiredViewAsType(source, R.id.iv_bottom_right, "field 'mIvRightBtm'", ImageView.class);
    target.viewloginClick = Utils.findRequiredView(source, R.id.v_sms_click, "field 'viewloginClick'");
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before clearing the fields makes a repeated call
    // fail at the null check instead of writing to a released activity.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPhoneLoginClick = null;
    target.mViewWechatLoginClick = null;
    target.mBtnLogin = null;
    target.mEtLoginPhone = null;
    target.mEtLoginIdentifyCode = null;
    target.mCheckBox = null;
    target.mTvGetPhoneCode = null;
    target.mViewUserAgreement = null;
    target.mViewUserPrivacyPolicy = null;
    target.mTextViewAgree = null;
    target.mClMainView = null;
    target.mTvLeftBtm = null;
    target.mTvRightBtm = null;
    target.mIvLeftBtm = null;
    target.mIvRightBtm = null;
    target.viewloginClick = null;
  }
}
