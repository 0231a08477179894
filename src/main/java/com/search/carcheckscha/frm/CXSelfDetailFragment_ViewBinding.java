/*
 * ButterKnife-style view binding for CXSelfDetailFragment. The constructor finds the required
 * RecyclerView mRvCx in the source view and stores it on the fragment. unbind releases both the
 * fragment reference and that field.
 */
package com.search.carcheckscha.frm;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;

public final class CXSelfDetailFragment_ViewBinding implements Unbinder {
   public CXSelfDetailFragment target;

   @UiThread
   public CXSelfDetailFragment_ViewBinding(CXSelfDetailFragment target, View source) {
      this.target = target;
      // Fails with an exception naming the field if the view is missing or has a different type.
      target.mRvCx = Utils.findRequiredViewAsType(source, R.id.mRvCx, "field 'mRvCx'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      CXSelfDetailFragment target = this.target;
      if (target != null) {
         this.target = null;
         target.mRvCx = null;
      } else {
         // The first unbind nulls target, so a second call reaches this branch.
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
