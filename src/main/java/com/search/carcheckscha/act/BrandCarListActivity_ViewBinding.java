/*
 * Binds BrandCarListActivity's RecyclerView, BubbleScroller and letter TextView by id and sets
 * them to null on unbind. The constructor throws if any id is missing or holds a view of the wrong
 * type.
 */
package com.search.carcheckscha.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;
import com.search.carcheckscha.widget.BubbleScroller;

public class BrandCarListActivity_ViewBinding implements Unbinder {
  public BrandCarListActivity target;

  @UiThread
  public BrandCarListActivity_ViewBinding(BrandCarListActivity target, View source) {
    this.target = target;

    target.mRVCarBrands = Utils.findRequiredViewAsType(source, R.id.rv_car_brands, "field 'mRVCarBrands'", RecyclerView.class);
    target.mBubbleScroller = Utils.findRequiredViewAsType(source, R.id.mBubbleScroller, "field 'mBubbleScroller'", BubbleScroller.class);
    target.mTvLetterShow = Utils.findRequiredViewAsType(source, R.id.tv_letter_show, "field 'mTvLetterShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCarListActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVCarBrands = null;
    target.mBubbleScroller = null;
    target.mTvLetterShow = null;
  }
}
