/*
 * Binds OrderListActivity's tab strip, pager and sign view fields to views found by ID in source,
 * each cast to its declared type, and nulls all three in unbind. A missing or wrongly typed view
 * throws during construction, and a second unbind throws IllegalStateException.
 */
package com.search.carcheckscha.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;
import com.search.carcheckscha.widget.AnmiFackBuyView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderListActivity_ViewBinding implements Unbinder {
  public OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPager'", ViewPager.class);
    // AnmiFackBuyView must be the layout's actual class for sign_view, since the lookup casts to
    // it.
    target.anmiFackBuyView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'anmiFackBuyView'", AnmiFackBuyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.anmiFackBuyView = null;
  }
}
