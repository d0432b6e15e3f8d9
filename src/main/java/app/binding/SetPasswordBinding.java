/*
 * Binds the activity_set_password layout: four EditTexts, three icons, a LinearLayout, a toolbar
 * wrapped by SearchToolbarBinding, and thirteen text views, ten of them named for the digits zero
 * to nine. inflate builds the view tree and passes its root to bind. bind checks twenty-two ids
 * plus the toolbar's fourteen inner ids, then returns an instance with every field set or throws
 * NullPointerException naming the first absent id. Fields, lookups and constructor arguments all
 * follow the alphabetical order of the id names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.evmerel.digitaldiary.R;

public final class SetPasswordBinding {
  /**
   * Root returned by getRoot; bind casts it from the view it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four edit fields follow the alphabetical order of their ids (Four, One, Three, Two), so
   * their declared order does not match their numeric names.
   */
  @NonNull
  public final AppCompatEditText otpFourEdit;

  @NonNull
  public final AppCompatEditText otpOneEdit;

  @NonNull
  public final AppCompatEditText otpThreeEdit;

  @NonNull
  public final AppCompatEditText otpTwoEdit;

  @NonNull
  public final AppCompatImageView backSpaceIcon;

  @NonNull
  public final AppCompatImageView fingerprintIcon;

  @NonNull
  public final AppCompatImageView passwordVisibilityIcon;

  @NonNull
  public final LinearLayout editTextLayout;

  /**
   * This is the SearchToolbarBinding wrapper, found under id tbSecurityQuestion; the Toolbar
   * itself is toolbar.toolbar.
   */
  @NonNull
  public final SearchToolbarBinding toolbar;

  /**
   * Because of alphabetical order, eightText is declared first among the digits and zeroText last,
   * with fingerprintText, forgotPasswordText and passwordText interleaved among them.
   */
  @NonNull
  public final AppCompatTextView eightText;

  @NonNull
  public final AppCompatTextView fingerprintText;

  @NonNull
  public final AppCompatTextView fiveText;

  @NonNull
  public final AppCompatTextView forgotPasswordText;

  @NonNull
  public final AppCompatTextView fourText;

  @NonNull
  public final AppCompatTextView nineText;

  @NonNull
  public final AppCompatTextView oneText;

  @NonNull
  public final AppCompatTextView passwordText;

  @NonNull
  public final AppCompatTextView sevenText;

  @NonNull
  public final AppCompatTextView sixText;

  @NonNull
  public final AppCompatTextView threeText;

  @NonNull
  public final AppCompatTextView twoText;

  @NonNull
  public final AppCompatTextView zeroText;

  /**
   * Private; only bind calls it, after every lookup succeeded, and it stores all twenty-three
   * references unchanged.
   */
  private SetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText otpFourEdit, @NonNull AppCompatEditText otpOneEdit,
      @NonNull AppCompatEditText otpThreeEdit, @NonNull AppCompatEditText otpTwoEdit,
      @NonNull AppCompatImageView backSpaceIcon, @NonNull AppCompatImageView fingerprintIcon,
      @NonNull AppCompatImageView passwordVisibilityIcon, @NonNull LinearLayout editTextLayout,
      @NonNull SearchToolbarBinding toolbar, @NonNull AppCompatTextView eightText,
      @NonNull AppCompatTextView fingerprintText, @NonNull AppCompatTextView fiveText,
      @NonNull AppCompatTextView forgotPasswordText, @NonNull AppCompatTextView fourText,
      @NonNull AppCompatTextView nineText, @NonNull AppCompatTextView oneText,
      @NonNull AppCompatTextView passwordText, @NonNull AppCompatTextView sevenText,
      @NonNull AppCompatTextView sixText, @NonNull AppCompatTextView threeText,
      @NonNull AppCompatTextView twoText, @NonNull AppCompatTextView zeroText) {
    this.rootView = rootView;
    this.otpFourEdit = otpFourEdit;
    this.otpOneEdit = otpOneEdit;
    this.otpThreeEdit = otpThreeEdit;
    this.otpTwoEdit = otpTwoEdit;
    this.backSpaceIcon = backSpaceIcon;
    this.fingerprintIcon = fingerprintIcon;
    this.passwordVisibilityIcon = passwordVisibilityIcon;
    this.editTextLayout = editTextLayout;
    this.toolbar = toolbar;
    this.eightText = eightText;
    this.fingerprintText = fingerprintText;
    this.fiveText = fiveText;
    this.forgotPasswordText = forgotPasswordText;
    this.fourText = fourText;
    this.nineText = nineText;
    this.oneText = oneText;
    this.passwordText = passwordText;
    this.sevenText = sevenText;
    this.sixText = sixText;
    this.threeText = threeText;
    this.twoText = twoText;
    this.zeroText = zeroText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied as layout params and the
    // caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind gets the layout root; when attachToParent is
    // true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves the absent id in it. If edtOtpTwo and tvZero
    // are both absent, edtOtpTwo is reported because the edit texts are checked first.
    missingId: {
      id = R.id.edtOtpFour;
      AppCompatEditText otpFourEdit = ViewBindings.findChildViewById(rootView, id);
      if (otpFourEdit == null) {
        break missingId;
      }

      id = R.id.edtOtpOne;
      AppCompatEditText otpOneEdit = ViewBindings.findChildViewById(rootView, id);
      if (otpOneEdit == null) {
        break missingId;
      }

      id = R.id.edtOtpThree;
      AppCompatEditText otpThreeEdit = ViewBindings.findChildViewById(rootView, id);
      if (otpThreeEdit == null) {
        break missingId;
      }

      id = R.id.edtOtpTwo;
      AppCompatEditText otpTwoEdit = ViewBindings.findChildViewById(rootView, id);
      if (otpTwoEdit == null) {
        break missingId;
      }

      id = R.id.ivBackSpace;
      AppCompatImageView backSpaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (backSpaceIcon == null) {
        break missingId;
      }

      id = R.id.ivFingerprint;
      AppCompatImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.ivPasswordVisibility;
      AppCompatImageView passwordVisibilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordVisibilityIcon == null) {
        break missingId;
      }

      id = R.id.llEditText;
      // findChildViewById is generic, so each assignment casts the found view to the declared
      // type. A view with the right id but a different class throws ClassCastException here
      // instead of taking the missing-id path.
      LinearLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.tbSecurityQuestion;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // An absent inner toolbar view makes SearchToolbarBinding.bind throw with that inner id, so
      // the tv ids after this point are not checked.
      SearchToolbarBinding binding_toolbar = SearchToolbarBinding.bind(toolbar);

      id = R.id.tvEight;
      AppCompatTextView eightText = ViewBindings.findChildViewById(rootView, id);
      if (eightText == null) {
        break missingId;
      }

      id = R.id.tvFingerprint;
      AppCompatTextView fingerprintText = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintText == null) {
        break missingId;
      }

      id = R.id.tvFive;
      AppCompatTextView fiveText = ViewBindings.findChildViewById(rootView, id);
      if (fiveText == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      AppCompatTextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.tvFour;
      AppCompatTextView fourText = ViewBindings.findChildViewById(rootView, id);
      if (fourText == null) {
        break missingId;
      }

      id = R.id.tvNine;
      AppCompatTextView nineText = ViewBindings.findChildViewById(rootView, id);
      if (nineText == null) {
        break missingId;
      }

      id = R.id.tvOne;
      AppCompatTextView oneText = ViewBindings.findChildViewById(rootView, id);
      if (oneText == null) {
        break missingId;
      }

      // tvPassword sits among the digit ids in alphabetical order, so its absence is reported only
      // if tvEight through tvOne all exist.
      id = R.id.tvPassword;
      AppCompatTextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.tvSeven;
      AppCompatTextView sevenText = ViewBindings.findChildViewById(rootView, id);
      if (sevenText == null) {
        break missingId;
      }

      id = R.id.tvSix;
      AppCompatTextView sixText = ViewBindings.findChildViewById(rootView, id);
      if (sixText == null) {
        break missingId;
      }

      id = R.id.tvThree;
      AppCompatTextView threeText = ViewBindings.findChildViewById(rootView, id);
      if (threeText == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      AppCompatTextView twoText = ViewBindings.findChildViewById(rootView, id);
      if (twoText == null) {
        break missingId;
      }

      id = R.id.tvZero;
      AppCompatTextView zeroText = ViewBindings.findChildViewById(rootView, id);
      if (zeroText == null) {
        break missingId;
      }

      // Arguments must match the constructor's alphabetical order. Swapping two of the same type,
      // such as otpOneEdit and otpTwoEdit, would still compile but bind the wrong views.
      return new SetPasswordBinding((RelativeLayout) rootView, otpFourEdit, otpOneEdit,
          otpThreeEdit, otpTwoEdit, backSpaceIcon, fingerprintIcon, passwordVisibilityIcon,
          editTextLayout, binding_toolbar, eightText, fingerprintText, fiveText, forgotPasswordText,
          fourText, nineText, oneText, passwordText, sevenText, sixText, threeText, twoText,
          zeroText);
    }
    // The message uses the readable name of the id left by the break, for example ending in
    // id/tvZero when tvZero is the only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
