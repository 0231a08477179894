/*
 * Binds WebFragment's mWebView to the web_view view in source, throwing if it is absent or not a
 * WebView; unbind nulls that field, and a second unbind throws because target is cleared first.
 */
package com.search.carcheckscha.frm;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;

public final class WebFragment_ViewBinding implements Unbinder {
	public WebFragment target;

	@UiThread
	public WebFragment_ViewBinding(WebFragment target, View source) {
		this.target = target;

		target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
	}

	@Override
	public void unbind() {
		WebFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mWebView = null;
	}
}
