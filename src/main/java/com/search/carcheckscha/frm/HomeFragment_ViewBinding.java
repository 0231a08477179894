/*
 * Injects nineteen views into public fields of HomeFragment: text and image views for prices and
 * their changes, four click targets, a RecyclerView and a banner image. Every binding is required,
 * so a missing id throws IllegalStateException at construction, as does a view of the wrong class
 * on the typed lookups. unbind clears all nineteen fields and can run only once, so the fragment
 * must not touch these fields after its view is torn down.
 */
package com.search.carcheckscha.frm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // These are three price labels and an update-time label, each required to be a TextView.
    target.mTvOil92Price = Utils.findRequiredViewAsType(source, R.id.tv_oli_92_price, "field 'mTvOil92Price'", TextView.class);
    target.mTvOil95Price = Utils.findRequiredViewAsType(source, R.id.tv_oli_95_price, "field 'mTvOil95Price'", TextView.class);
    target.mTvOil98Price = Utils.findRequiredViewAsType(source, R.id.tv_oli_98_price, "field 'mTvOil98Price'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    // These are bound as plain View, so any view type is accepted.
    target.mViewCarNumberChuXianClick = Utils.findRequiredView(source, R.id.iv_wb_jl, "field 'mViewCarNumberChuXianClick'");
    target.mViewCarNumberWeiBaoClick = Utils.findRequiredView(source, R.id.tv_car_number_info_id, "field 'mViewCarNumberWeiBaoClick'");
    // iv_wb_jl, tv_car_number_info_id and view_car_born_info are also ids that
    // HomeFragment2.onSingleClick switches on.
    target.mViewCarBornInfoClick = Utils.findRequiredView(source, R.id.view_car_born_info, "field 'mViewCarBornInfoClick'");
    target.mRvHomeItems = Utils.findRequiredViewAsType(source, R.id.rv_home_items, "field 'mRvHomeItems'", RecyclerView.class);
    // view_biandong is a fourth plain-View binding, placed apart from the other three.
    target.mViewChangeOriCityClick = Utils.findRequiredView(source, R.id.view_biandong, "field 'mViewChangeOriCityClick'");
    target.mTvOriCity = Utils.findRequiredViewAsType(source, R.id.tv_ori_city, "field 'mTvOriCity'", TextView.class);
    // Each grade has an ImageView and a TextView for its change, bound as separate pairs for 92,
    // 95 and 98.
    target.mIvOil92Arise = Utils.findRequiredViewAsType(source, R.id.iv_oli_92_price_arise, "field 'mIvOil92Arise'", ImageView.class);
    target.mTvOil92Arise = Utils.findRequiredViewAsType(source, R.id.tv_oli_92_price_arise, "field 'mTvOil92Arise'", TextView.class);
    target.mIvOil95Arise = Utils.findRequiredViewAsType(source, R.id.iv_oli_95_price_arise, "field 'mIvOil95Arise'", ImageView.class);
    target.mTvOil95Arise = Utils.findRequiredViewAsType(source, R.id.tv_oli_95_price_arise, "field 'mTvOil95Arise'", TextView.class);
    target.mIvOil98Arise = Utils.findRequiredViewAsType(source, R.id.iv_oli_98_price_arise, "field 'mIvOil98Arise'", ImageView.class);
    target.mTvOil98Arise = Utils.findRequiredViewAsType(source, R.id.tv_oli_98_price_arise, "field 'mTvOil98Arise'", TextView.class);
    target.mTvNextChangeOilDate = Utils.findRequiredViewAsType(source, R.id.tv_next_change_oil_time, "field 'mTvNextChangeOilDate'", TextView.class);
    target.mBannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'mBannerImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound.
    target.mTvOil92Price = null;
    target.mTvOil95Price = null;
    target.mTvOil98Price = null;
    target.mTvUpdateTime = null;
    target.mViewCarNumberChuXianClick = null;
    target.mViewCarNumberWeiBaoClick = null;
    target.mViewCarBornInfoClick = null;
    target.mRvHomeItems = null;
    target.mViewChangeOriCityClick = null;
    target.mTvOriCity = null;
    target.mIvOil92Arise = null;
    target.mTvOil92Arise = null;
    target.mIvOil95Arise = null;
    target.mTvOil95Arise = null;
    target.mIvOil98Arise = null;
    target.mTvOil98Arise = null;
    target.mTvNextChangeOilDate = null;
    target.mBannerImage = null;
  }
}
