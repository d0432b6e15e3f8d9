package com.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.module.R;

/**
 * A view binding for the layout resource krt_dialog_buy_adfree.xml.
 */
public final class KrtDialogBuyAdfreeBinding {
  private final CardView rootView;

  public final CardView cvMain;

  public final AppCompatTextView dialogText;

  public final AppCompatTextView dialogTitle;

  public final AppCompatImageView ivCancel;

  public final AppCompatTextView tvBuy;

  private KrtDialogBuyAdfreeBinding(CardView rootView, CardView cvMain,
      AppCompatTextView dialogText, AppCompatTextView dialogTitle, AppCompatImageView ivCancel,
      AppCompatTextView tvBuy) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
    this.ivCancel = ivCancel;
    this.tvBuy = tvBuy;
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
  public static KrtDialogBuyAdfreeBinding inflate(LayoutInflater layoutInflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Creates a new instance of this binding.
   *
   * @param parent an optional parent for the created view before it is attached during inflation
   */
  public static KrtDialogBuyAdfreeBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually, so bind() receives the CardView root rather
    // than the parent.
    View view = layoutInflater.inflate(R.layout.krt_dialog_buy_adfree, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the default instance of this layout to the passed view.
   *
   * @param rootView the view tree to bind.
   */
  public static KrtDialogBuyAdfreeBinding bind(View rootView) {
    int id;

    // The root view itself is cvMain.
    CardView cvMain = (CardView) rootView;
    // The cast above runs before any lookup, so a root that is not a CardView fails before the id
    // checks. A missing child breaks out with id set for the message.
    missingId: {
      id = R.id.dialogText;
      AppCompatTextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      // rootView and cvMain are the same object.
      return new KrtDialogBuyAdfreeBinding((CardView) rootView, cvMain, dialogText, dialogTitle,
          ivCancel, tvBuy);
    }

    // Reached only when a required child view is absent; the message names its resource.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
