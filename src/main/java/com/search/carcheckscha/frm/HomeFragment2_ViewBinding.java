/*
 * Injects the eight views that HomeFragment2 annotates with @BindView into its public fields, and
 * clears them again on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws
 * IllegalStateException when the id is absent from source or the view has a different type, so the
 * layout must contain all eight ids with the expected classes.
 */
package com.search.carcheckscha.frm;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;

public class HomeFragment2_ViewBinding implements Unbinder {
  public HomeFragment2 target;

  @UiThread
  public HomeFragment2_ViewBinding(HomeFragment2 target, View source) {
    this.target = target;

    target.mRvHomeItems = Utils.findRequiredViewAsType(source, R.id.rv_home_items, "field 'mRvHomeItems'", RecyclerView.class);
    target.mBannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'mBannerImage'", ImageView.class);
    target.IvYCLCJl = Utils.findRequiredViewAsType(source, R.id.iv_ycl_c_jl, "field 'IvYCLCJl'", ImageView.class);
    target.IvChuxianJl = Utils.findRequiredViewAsType(source, R.id.iv_chuxian_jl, "field 'IvChuxianJl'", ImageView.class);
    target.IvYCLC = Utils.findRequiredViewAsType(source, R.id.iv_ycl_c, "field 'IvYCLC'", ImageView.class);
    target.IvXNY = Utils.findRequiredViewAsType(source, R.id.iv_xny, "field 'IvXNY'", ImageView.class);
    target.IvIVGDPei = Utils.findRequiredViewAsType(source, R.id.iv_l_gd_pei, "field 'IvIVGDPei'", ImageView.class);
    target.IvGujia = Utils.findRequiredViewAsType(source, R.id.iv_gujia, "field 'IvGujia'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment2 target = this.target;
    // Once target is cleared, a second unbind throws, so unbinding can happen only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds the torn-down views through them.
    target.mRvHomeItems = null;
    target.mBannerImage = null;
    target.IvYCLCJl = null;
    target.IvChuxianJl = null;
    target.IvYCLC = null;
    target.IvXNY = null;
    target.IvIVGDPei = null;
    target.IvGujia = null;
  }
}
