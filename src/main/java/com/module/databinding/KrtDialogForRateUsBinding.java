/*
 * Binds the krt_dialog_for_rate_us layout, whose root is a CardView: inflate creates the tree, and
 * bind resolves fifteen child views by ID into public final fields. The lookups run in a fixed
 * order and all of them are required. The first missing ID stops binding with a
 * NullPointerException that names the resource, and a successful bind leaves no field null.
 * getRoot and getRootCardView return the same root object.
 */
package com.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.module.R;

/**
 * A view binding for the layout resource krt_dialog_for_rate_us.xml.
 */
public final class KrtDialogForRateUsBinding {
  /**
   * Kept private and reached only through getRoot and getRootCardView, which both return it.
   */
  private final CardView rootView;

  /**
   * Found with findChildViewById, which searches below the root, so cvRateUs is a CardView
   * separate from the root CardView even though the two share a type.
   */
  public final CardView cvRateUs;

  public final AppCompatImageView ivAvatar;

  /**
   * The five ivRate fields are bound in order from 1 to 5, each as its own required lookup.
   */
  public final AppCompatImageView ivRate1;

  public final AppCompatImageView ivRate2;

  public final AppCompatImageView ivRate3;

  public final AppCompatImageView ivRate4;

  public final AppCompatImageView ivRate5;

  /**
   * Field types follow the layout, not the name prefix: llTop is a RelativeLayout and
   * rlRateButtons is a LinearLayout.
   */
  public final RelativeLayout llTop;

  public final LinearLayout llTopTitle;

  public final AppCompatTextView rateAppTitle;

  public final LinearLayout rlRateButtons;

  public final RelativeLayout rlRateUs;

  public final AppCompatTextView tvAppName;

  public final AppCompatTextView tvLater;

  public final AppCompatTextView tvRateNow;

  /**
   * Private constructor: only bind creates instances, and only after every lookup has succeeded.
   */
  private KrtDialogForRateUsBinding(CardView rootView, CardView cvRateUs,
      AppCompatImageView ivAvatar, AppCompatImageView ivRate1, AppCompatImageView ivRate2,
      AppCompatImageView ivRate3, AppCompatImageView ivRate4, AppCompatImageView ivRate5,
      RelativeLayout llTop, LinearLayout llTopTitle, AppCompatTextView rateAppTitle,
      LinearLayout rlRateButtons, RelativeLayout rlRateUs, AppCompatTextView tvAppName,
      AppCompatTextView tvLater, AppCompatTextView tvRateNow) {
    this.rootView = rootView;
    this.cvRateUs = cvRateUs;
    this.ivAvatar = ivAvatar;
    this.ivRate1 = ivRate1;
    this.ivRate2 = ivRate2;
    this.ivRate3 = ivRate3;
    this.ivRate4 = ivRate4;
    this.ivRate5 = ivRate5;
    this.llTop = llTop;
    this.llTopTitle = llTopTitle;
    this.rateAppTitle = rateAppTitle;
    this.rlRateButtons = rlRateButtons;
    this.rlRateUs = rlRateUs;
    this.tvAppName = tvAppName;
    this.tvLater = tvLater;
    this.tvRateNow = tvRateNow;
  }

  public View getRoot() {
    return getRootCardView();
  }

  /**
   * @return The root view.
   */
  public CardView getRootCardView() {
    return rootView;
  }

  /**
   * Creates a new instance of this binding.
   */
  public static KrtDialogForRateUsBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Creates a new instance of this binding.
   *
   * @param parent an optional parent for the created view before it is attached during inflation
   */
  public static KrtDialogForRateUsBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new CardView itself, which bind needs as its
    // root; attaching to the parent happens in the next step.
    View view = layoutInflater.inflate(R.layout.krt_dialog_for_rate_us, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the default instance of this layout to the passed view.
   *
   * @param rootView the view tree to bind.
   */
  public static KrtDialogForRateUsBinding bind(View rootView) {
    int id;

    // A failed lookup breaks out of this labelled block with id still holding the missing ID,
    // which the exception below reports; for example, if tvLater is absent from the layout,
    // binding stops after tvAppName and the message names tvLater.
    missingId: {
      id = R.id.cvRateUs;
      CardView cvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (cvRateUs == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRate1;
      AppCompatImageView ivRate1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRate1 == null) {
        break missingId;
      }

      id = R.id.ivRate2;
      AppCompatImageView ivRate2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRate2 == null) {
        break missingId;
      }

      id = R.id.ivRate3;
      AppCompatImageView ivRate3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRate3 == null) {
        break missingId;
      }

      id = R.id.ivRate4;
      AppCompatImageView ivRate4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRate4 == null) {
        break missingId;
      }

      id = R.id.ivRate5;
      AppCompatImageView ivRate5 = ViewBindings.findChildViewById(rootView, id);
      if (ivRate5 == null) {
        break missingId;
      }

      id = R.id.llTop;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llTopTitle;
      LinearLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitle == null) {
        break missingId;
      }

      id = R.id.rateAppTitle;
      AppCompatTextView rateAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateAppTitle == null) {
        break missingId;
      }

      id = R.id.rlRateButtons;
      LinearLayout rlRateButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlRateButtons == null) {
        break missingId;
      }

      id = R.id.rlRateUs;
      RelativeLayout rlRateUs = ViewBindings.findChildViewById(rootView, id);
      if (rlRateUs == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvLater;
      AppCompatTextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvRateNow;
      AppCompatTextView tvRateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRateNow == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the view passed to bind is of
      // another type.
      return new KrtDialogForRateUsBinding((CardView) rootView, cvRateUs, ivAvatar, ivRate1, ivRate2,
          ivRate3, ivRate4, ivRate5, llTop, llTopTitle, rateAppTitle, rlRateButtons, rlRateUs,
          tvAppName, tvLater, tvRateNow);
    }

    // getResourceName turns the numeric ID into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
