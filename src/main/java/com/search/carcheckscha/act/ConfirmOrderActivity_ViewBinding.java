/*
 * Binds the views of ConfirmOrderActivity. The constructor looks up each layout id under source
 * and assigns the view to the matching public field of the target, and unbind releases them.
 * Utils.findRequiredView throws an exception naming the field when an id is missing, and the
 * AsType variant also fails when the view is not of the expected class. The layout must therefore
 * contain every id listed here with the right view type. unbind may run only once; it drops the
 * target reference before it nulls the fields.
 */
package com.search.carcheckscha.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;
import com.search.carcheckscha.widget.AnmiFackBuyView;

/**
 * Holds the activity between binding and unbinding; a null target marks the binding as already
 * released.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  public ConfirmOrderActivity target;

  /**
   * Runs on the UI thread and fills the fields that initView and the click handlers read, so it
   * has to complete before those methods use them.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    // Typed lookups cast the found view to the field's class, here ImageView for the brand logo,
    // and fail if the cast is impossible.
    target.mIvCarBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_brand_logo, "field 'mIvCarBrandLogo'", ImageView.class);
    target.mTvCarBrandName = Utils.findRequiredViewAsType(source, R.id.tv_car_brand_name, "field 'mTvCarBrandName'", TextView.class);
    target.mTvVinNumber = Utils.findRequiredViewAsType(source, R.id.tv_vin_number, "field 'mTvVinNumber'", TextView.class);
    target.mRvPayMethod = Utils.findRequiredViewAsType(source, R.id.fm_pay_method_list, "field 'mRvPayMethod'", RecyclerView.class);
    // Fields declared as plain View use the untyped lookup, so any view class is accepted for
    // these ids.
    target.mViewClickBrandAddPlist = Utils.findRequiredView(source, R.id.fm_vip_click_brand_add_click, "field 'mViewClickBrandAddPlist'");
    target.mTvVipSavePrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_save_price, "field 'mTvVipSavePrice'", TextView.class);
    target.mBtnConfirmBuy = Utils.findRequiredViewAsType(source, R.id.btn_confirm_buy, "field 'mBtnConfirmBuy'", TextView.class);
    target.mTvConfirBuyBg = Utils.findRequiredViewAsType(source, R.id.tv_confir_buy_bg, "field 'mTvConfirBuyBg'", TextView.class);
    target.mViewOpenVipClick = Utils.findRequiredView(source, R.id.fm_recharge_vip_click, "field 'mViewOpenVipClick'");
    target.mViewBgVipLayout = Utils.findRequiredView(source, R.id.fm_vip_bg_layout, "field 'mViewBgVipLayout'");
    target.mViewBgNotVipLayout = Utils.findRequiredView(source, R.id.fm_notvip_bg_layout, "field 'mViewBgNotVipLayout'");
    target.mTvVipHalfPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_half_price, "field 'mTvVipHalfPrice'", TextView.class);
    target.mTvVipTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_total_price, "field 'mTvVipTotalPrice'", TextView.class);
    target.mTvTotalPriceShow = Utils.findRequiredViewAsType(source, R.id.tv_total_price_show, "field 'mTvTotalPriceShow'", TextView.class);
    target.mFmSelectedLeftGou = Utils.findRequiredView(source, R.id.fm_selected_left_gou, "field 'mFmSelectedLeftGou'");
    target.mFmSelectedRightGou = Utils.findRequiredView(source, R.id.fm_selected_right_gou, "field 'mFmSelectedRightGou'");
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
    target.mTvMinuteCutdown = Utils.findRequiredViewAsType(source, R.id.tv_minute_cutdown, "field 'mTvMinuteCutdown'", TextView.class);
    target.mTvSecondCutdown = Utils.findRequiredViewAsType(source, R.id.tv_second_cutdown, "field 'mTvSecondCutdown'", TextView.class);
    target.mTvMilSecondCutdown = Utils.findRequiredViewAsType(source, R.id.tv_mil_second_cutdown, "field 'mTvMilSecondCutdown'", TextView.class);
    target.mTvPriceBtnText = Utils.findRequiredViewAsType(source, R.id.tv_price_btn_text, "field 'mTvPriceBtnText'", TextView.class);
    target.mTvWeibaoOrMaintainTv = Utils.findRequiredViewAsType(source, R.id.tv_weibao_or_maintain_tv, "field 'mTvWeibaoOrMaintainTv'", TextView.class);
    target.mTvNormalPriceTopText = Utils.findRequiredViewAsType(source, R.id.tv_normal_price_top_text, "field 'mTvNormalPriceTopText'", TextView.class);
    // Group fields let the activity show or hide several views of the ConstraintLayout with one
    // visibility call.
    target.mGroupCoupon = Utils.findRequiredViewAsType(source, R.id.group_coupon, "field 'mGroupCoupon'", Group.class);
    target.mTvCouponPriceShow = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price_show, "field 'mTvCouponPriceShow'", TextView.class);
    target.mGroupVipBuy = Utils.findRequiredViewAsType(source, R.id.group_vip_buy, "field 'mGroupVipBuy'", Group.class);
    target.mTvVipJine = Utils.findRequiredViewAsType(source, R.id.tv_vip_jine, "field 'mTvVipJine'", TextView.class);
    target.mViewHuiuanBg = Utils.findRequiredView(source, R.id.fm_huiyuan_backgron, "field 'mViewHuiuanBg'");
    // The root ConstraintLayout is what ConstraintSetUtil edits when the activity re-anchors
    // fm_top_bg and fm_zhifu_bg.
    target.mClMainView = Utils.findRequiredViewAsType(source, R.id.cl_main_view, "field 'mClMainView'", ConstraintLayout.class);
    target.mViewZhifubg = Utils.findRequiredView(source, R.id.fm_zhifu_bg, "field 'mViewZhifubg'");
    target.mTvLichengPaic = Utils.findRequiredViewAsType(source, R.id.tv_lichengpaiche, "field 'mTvLichengPaic'", TextView.class);
    // The view under anim_fack_buy_view must be an AnmiFackBuyView, because initView registers it
    // as a lifecycle observer.
    target.anmiFackBuyView = Utils.findRequiredViewAsType(source, R.id.anim_fack_buy_view, "field 'anmiFackBuyView'", AnmiFackBuyView.class);
    target.mGroupCarInfo = Utils.findRequiredViewAsType(source, R.id.group_car_info, "field 'mGroupCarInfo'", Group.class);
    target.mIvTopBanner = Utils.findRequiredViewAsType(source, R.id.fm_top_banner, "field 'mIvTopBanner'", ImageView.class);
    target.mViewTopbg = Utils.findRequiredView(source, R.id.fm_top_bg, "field 'mViewTopbg'");
  }

  /**
   * Reading target into a local lets the method clear this.target before the field writes, so a
   * second call stops at the null check instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Calling unbind a second time is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; after this the fields must
    // not be used.
    target.mIvCarBrandLogo = null;
    target.mTvCarBrandName = null;
    target.mTvVinNumber = null;
    target.mRvPayMethod = null;
    target.mViewClickBrandAddPlist = null;
    target.mTvVipSavePrice = null;
    target.mBtnConfirmBuy = null;
    target.mTvConfirBuyBg = null;
    target.mViewOpenVipClick = null;
    target.mViewBgVipLayout = null;
    target.mViewBgNotVipLayout = null;
    target.mTvVipHalfPrice = null;
    target.mTvVipTotalPrice = null;
    target.mTvTotalPriceShow = null;
    target.mFmSelectedLeftGou = null;
    target.mFmSelectedRightGou = null;
    target.mTvCouponPrice = null;
    target.mTvMinuteCutdown = null;
    target.mTvSecondCutdown = null;
    target.mTvMilSecondCutdown = null;
    target.mTvPriceBtnText = null;
    target.mTvWeibaoOrMaintainTv = null;
    target.mTvNormalPriceTopText = null;
    target.mGroupCoupon = null;
    target.mTvCouponPriceShow = null;
    target.mGroupVipBuy = null;
    target.mTvVipJine = null;
    target.mViewHuiuanBg = null;
    target.mClMainView = null;
    target.mViewZhifubg = null;
    target.mTvLichengPaic = null;
    target.anmiFackBuyView = null;
    target.mGroupCarInfo = null;
    target.mIvTopBanner = null;
    target.mViewTopbg = null;
  }
}
