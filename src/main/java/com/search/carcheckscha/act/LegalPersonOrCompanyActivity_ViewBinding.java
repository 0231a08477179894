/*
 * Connects LegalPersonOrCompanyActivity to its layout: the constructor finds the tab strip and
 * pager inside the given root view and stores them in the activity's fields, and unbind clears
 * them again. unbind may run only once; a second call throws IllegalStateException.
 */
package com.search.carcheckscha.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LegalPersonOrCompanyActivity_ViewBinding implements Unbinder {
  public LegalPersonOrCompanyActivity target;

  @UiThread
  public LegalPersonOrCompanyActivity_ViewBinding(LegalPersonOrCompanyActivity target, View source) {
    this.target = target;

    // Throws if the ID is absent from source or the view is not a MagicIndicator, naming the field
    // in the message.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalPersonOrCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
