/*
 * Binds the activity_exit layout: inflate builds the view tree, and bind looks up six child views
 * by ID and stores them in public final fields next to the RelativeLayout root. Every lookup is
 * required, so a successful bind leaves no field null, and a missing ID raises a
 * NullPointerException that names that resource. getRoot and getRootLayout both return the same
 * root object.
 */
package com.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.module.R;

/**
 * A view binding for the layout resource activity_exit.xml.
 */
public final class ActivityExitBinding {
  private final RelativeLayout rootView;

  public final AppCompatButton btnNo;

  public final AppCompatButton btnYes;

  public final RelativeLayout rlContent;

  public final RelativeLayout rlExitActivityRoot;

  public final AppCompatTextView tvMessage;

  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and every field comes from its checked
   * lookups.
   */
  private ActivityExitBinding(RelativeLayout rootView, AppCompatButton btnNo,
      AppCompatButton btnYes, RelativeLayout rlContent, RelativeLayout rlExitActivityRoot,
      AppCompatTextView tvMessage, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.rlContent = rlContent;
    this.rlExitActivityRoot = rlExitActivityRoot;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public View getRoot() {
    return getRootLayout();
  }

  /**
   * @return The root view.
   */
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Creates a new instance of this binding.
   */
  public static ActivityExitBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Creates a new instance of this binding.
   *
   * @param parent an optional parent for the created view before it is attached during inflation
   */
  public static ActivityExitBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new layout itself rather than the
    // parent, so bind receives the right root; attaching happens separately below.
    View view = layoutInflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the default instance of this layout to the passed view.
   *
   * @param rootView the view tree to bind.
   */
  public static ActivityExitBinding bind(View rootView) {
    int id;

    // Each failed lookup breaks out of this labelled block, leaving id set to the ID that was not
    // found so the message below can report it.
    missingId: {
      id = R.id.btnNo;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlExitActivityRoot;
      RelativeLayout rlExitActivityRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlExitActivityRoot == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type makes this cast throw
      // ClassCastException.
      return new ActivityExitBinding((RelativeLayout) rootView, btnNo, btnYes, rlContent,
          rlExitActivityRoot, tvMessage, tvTitle);
    }

    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
