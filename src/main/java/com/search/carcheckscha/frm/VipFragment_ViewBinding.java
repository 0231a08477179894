/*
 * Connects VipFragment's bound fields to the views of an inflated layout and later clears them.
 * The constructor looks up each id in source and assigns the matching field.
 * findRequiredViewAsType also casts the view to the field's type. A missing view makes ButterKnife
 * throw, with the field name in its message. unbind nulls every field the constructor set, all
 * eighteen, so the fragment keeps no view references after its layout is gone.
 */
package com.search.carcheckscha.frm;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;

public class VipFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null once unbind has run.
   */
  public VipFragment target;

  @UiThread
  public VipFragment_ViewBinding(VipFragment target, View source) {
    this.target = target;

    // Each lookup searches only inside source, so the ids must belong to the layout the fragment
    // inflated.
    target.mBtnOpenVip = Utils.findRequiredViewAsType(source, R.id.btn_open_vip, "field 'mBtnOpenVip'", Button.class);
    target.mRvPayMethod = Utils.findRequiredViewAsType(source, R.id.rv_pay_method, "field 'mRvPayMethod'", RecyclerView.class);
    target.mTvYearPrice = Utils.findRequiredViewAsType(source, R.id.tv_year_price, "field 'mTvYearPrice'", TextView.class);
    target.mTvSixMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_six_month_price, "field 'mTvSixMonthPrice'", TextView.class);
    target.mTvOneMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_one_month_price, "field 'mTvOneMonthPrice'", TextView.class);
    target.mTvYearDayPrice = Utils.findRequiredViewAsType(source, R.id.tv_year_day_price, "field 'mTvYearDayPrice'", TextView.class);
    target.mTvHYearDayPrice = Utils.findRequiredViewAsType(source, R.id.tv_h_year_day_price, "field 'mTvHYearDayPrice'", TextView.class);
    target.mTvMonthDayPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_day_price, "field 'mTvMonthDayPrice'", TextView.class);
    target.mTvYearTitle = Utils.findRequiredViewAsType(source, R.id.tv_year_title, "field 'mTvYearTitle'", TextView.class);
    target.mTvHalfYearTitle = Utils.findRequiredViewAsType(source, R.id.tv_half_year_title, "field 'mTvHalfYearTitle'", TextView.class);
    target.mTvMonthTitle = Utils.findRequiredViewAsType(source, R.id.tv_month_title, "field 'mTvMonthTitle'", TextView.class);
    target.mTvUserRule = Utils.findRequiredViewAsType(source, R.id.tv_user_rule, "field 'mTvUserRule'", TextView.class);
    target.mRvVipRight = Utils.findRequiredViewAsType(source, R.id.rv_vip_right, "field 'mRvVipRight'", RecyclerView.class);
    // These three click areas are fetched as plain View, so no type cast is checked for them.
    target.mViewYearVipPriceClick = Utils.findRequiredView(source, R.id.view_year_vip_price_click, "field 'mViewYearVipPriceClick'");
    target.mViewHalfYearVipPriceClick = Utils.findRequiredView(source, R.id.view_half_year_vip_price_click, "field 'mViewHalfYearVipPriceClick'");
    target.mViewMonthVipPriceClick = Utils.findRequiredView(source, R.id.view_month_vip_price_click, "field 'mViewMonthVipPriceClick'");
    target.mClmMainView = Utils.findRequiredViewAsType(source, R.id.clm_main_view, "field 'mClmMainView'", ConstraintLayout.class);
    // Fetched as plain View like the click areas, since the fragment only toggles its visibility
    // and listens for clicks.
    target.rlLeftBtnClick = Utils.findRequiredView(source, R.id.rl_left_btn_click, "field 'rlLeftBtnClick'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFragment target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call reaches the check above and throws.
    this.target = null;

    target.mBtnOpenVip = null;
    target.mRvPayMethod = null;
    target.mTvYearPrice = null;
    target.mTvSixMonthPrice = null;
    target.mTvOneMonthPrice = null;
    target.mTvYearDayPrice = null;
    target.mTvHYearDayPrice = null;
    target.mTvMonthDayPrice = null;
    target.mTvYearTitle = null;
    target.mTvHalfYearTitle = null;
    target.mTvMonthTitle = null;
    target.mTvUserRule = null;
    target.mRvVipRight = null;
    target.mViewYearVipPriceClick = null;
    target.mViewHalfYearVipPriceClick = null;
    target.mViewMonthVipPriceClick = null;
    target.mClmMainView = null;
    target.rlLeftBtnClick = null;
  }
}
