/*
 * Binds AboutActivity's version TextView from the given view by id and sets it back to null on
 * unbind. Unbind can run only once, because a second call finds target null and throws.
 */
package com.search.carcheckscha.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;

public final class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAppVersion = null;
  }
}
