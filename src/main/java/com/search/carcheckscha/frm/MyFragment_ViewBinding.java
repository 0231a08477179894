/*
 * Injects MyFragment's avatar, name label, id label and menu RecyclerView into its public fields,
 * and nulls them on unbind. Construction throws IllegalStateException if any of the four ids is
 * absent or has another view type.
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

public class MyFragment_ViewBinding implements Unbinder {
  public MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    target.mIvHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'mIvHeadImg'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'mTvUserId'", TextView.class);
    target.mRvMyItems = Utils.findRequiredViewAsType(source, R.id.rv_myItems, "field 'mRvMyItems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadImg = null;
    target.mTvUserName = null;
    target.mTvUserId = null;
    target.mRvMyItems = null;
  }
}
