/*
 * Turns an inflated toolbar-and-WebView layout into an object with one typed field per child view.
 * Both inflate overloads go through bind, which finds each required child by id in a fixed order
 * and either returns the binding or throws naming the first id it could not find. getRoot hands
 * back the inflated root, which PrivacyPolicyActivity passes to setContentView.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.common.module.R;

/**
 * A view binding for the layout resource comman_activity_webview_all.xml: a toolbar with a back
 * icon and a title over a WebView.
 */
public final class CommanActivityWebviewAllBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivSettings;

  public final AppCompatTextView tvToolbarTitle;

  public final WebView wvAll;

  private CommanActivityWebviewAllBinding(LinearLayout rootView, AppCompatImageView ivSettings,
      AppCompatTextView tvToolbarTitle, WebView wvAll) {
    this.rootView = rootView;
    this.ivSettings = ivSettings;
    this.tvToolbarTitle = tvToolbarTitle;
    this.wvAll = wvAll;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommanActivityWebviewAllBinding inflate(LayoutInflater layoutInflater) {
    // Inflates without a parent, so the root has no parent layout params until something attaches
    // it.
    return inflate(layoutInflater, null, false);
  }

  public static CommanActivityWebviewAllBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false and attaching is done by hand afterwards; with attachToParent
    // true a null parent throws at addView.
    View view = layoutInflater.inflate(R.layout.comman_activity_webview_all, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static CommanActivityWebviewAllBinding bind(View rootView) {
    int id;
    // A labelled block: each lookup stores its id before the null check, so a break leaves id
    // naming the view that was missing.
    missingId: {
      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.wvAll;
      WebView wvAll = ViewBindings.findChildViewById(rootView, id);
      if (wvAll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type would throw
      // ClassCastException here.
      return new CommanActivityWebviewAllBinding((LinearLayout) rootView, ivSettings,
          tvToolbarTitle, wvAll);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
