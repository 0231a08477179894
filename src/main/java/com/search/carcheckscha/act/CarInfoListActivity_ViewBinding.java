/*
 * Binds the views of the activity_car_info_list layout onto CarInfoListActivity's public fields
 * and clears them in unbind. It has nine lookups, two more than the T2 binding: mTextView and
 * mIvBrandLogo. The constructor must run with a source view that contains every id, and unbind
 * releases the same nine fields.
 */
package com.search.carcheckscha.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;

public class CarInfoListActivity_ViewBinding implements Unbinder {
  public CarInfoListActivity target;

  @UiThread
  public CarInfoListActivity_ViewBinding(CarInfoListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in source or the view has the wrong class, naming the
    // field in the error. A layout change that drops one of these ids fails here.
    target.mTvVin = Utils.findRequiredViewAsType(source, R.id.mTvVin, "field 'mTvVin'", TextView.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.mTvCarName, "field 'mTvCarName'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
    target.mTvGuoBiao = Utils.findRequiredViewAsType(source, R.id.mTvGuoBiao, "field 'mTvGuoBiao'", TextView.class);
    target.mTvLists = Utils.findRequiredViewAsType(source, R.id.mTvLists, "field 'mTvLists'", RecyclerView.class);
    target.mIvBrandLogo = Utils.findRequiredViewAsType(source, R.id.mIvBrandLogo, "field 'mIvBrandLogo'", ImageView.class);

    // The click fields are plain View, so only the view's existence is checked.
    target.mViewClick1 = Utils.findRequiredView(source, R.id.mViewClick1, "field 'mViewClick1'");
    target.mViewClick2 = Utils.findRequiredView(source, R.id.mViewClick2, "field 'mViewClick2'");
    target.mViewClick3 = Utils.findRequiredView(source, R.id.mViewClick3, "field 'mViewClick3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoListActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than quietly clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVin = null;
    target.mTvCarName = null;
    target.mTextView = null;
    target.mTvGuoBiao = null;
    target.mTvLists = null;
    target.mIvBrandLogo = null;

    target.mViewClick1 = null;
    target.mViewClick2 = null;
    target.mViewClick3 = null;
  }
}
