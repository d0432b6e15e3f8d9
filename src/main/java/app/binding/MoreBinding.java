/*
 * Holds typed references to the views of the activity_more layout so callers don't need
 * findViewById. Callers get an instance from an inflate overload, which inflates the layout and
 * passes its root to bind, or by calling bind on a view tree that is already inflated. bind looks
 * up each child id in a fixed order and wraps the banner container and the toolbar in their own
 * binding classes. It either returns an instance with every field set or throws, so no field is
 * null afterwards. The object keeps no state beyond these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.evmerel.digitaldiary.R;

public final class MoreBinding {
  /**
   * Root of the layout, cast from the view passed to bind; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by AdsBannerBinding.bind from the view with id rlMoreScreenBannerAds, not from a view
   * with a matching name.
   */
  @NonNull
  public final AdsBannerBinding bannerAds;

  @NonNull
  public final SwitchCompat diaryLockSwitch;

  @NonNull
  public final SwitchCompat fingerprintLockSwitch;

  /**
   * Wraps the view with id tbMore, so its fourteen inner views are reached through this field
   * rather than directly.
   */
  @NonNull
  public final SearchToolbarBinding moreToolbar;

  @NonNull
  public final AppCompatTextView diaryLockText;

  @NonNull
  public final AppCompatTextView enableFingerprintText;

  @NonNull
  public final AppCompatTextView securityQuestionText;

  @NonNull
  public final AppCompatTextView securityQuestionContentText;

  @NonNull
  public final AppCompatTextView setPasswordText;

  @NonNull
  public final AppCompatTextView setYourPasswordContentText;

  /**
   * This and the next two fields are typed only as View, from viewBelowSecurityQuestionContent,
   * viewLine and viewSetYourPasswordBelowLine, so callers get no widget-specific methods from
   * them.
   */
  @NonNull
  public final View belowSecurityQuestionContentView;

  @NonNull
  public final View lineView;

  @NonNull
  public final View setYourPasswordBelowLineView;

  /**
   * Private, so every instance comes through bind, which has already found each argument; the
   * references are stored unchanged.
   */
  private MoreBinding(@NonNull RelativeLayout rootView, @NonNull AdsBannerBinding bannerAds,
      @NonNull SwitchCompat diaryLockSwitch, @NonNull SwitchCompat fingerprintLockSwitch,
      @NonNull SearchToolbarBinding moreToolbar, @NonNull AppCompatTextView diaryLockText,
      @NonNull AppCompatTextView enableFingerprintText,
      @NonNull AppCompatTextView securityQuestionText,
      @NonNull AppCompatTextView securityQuestionContentText,
      @NonNull AppCompatTextView setPasswordText,
      @NonNull AppCompatTextView setYourPasswordContentText,
      @NonNull View belowSecurityQuestionContentView, @NonNull View lineView,
      @NonNull View setYourPasswordBelowLineView) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.diaryLockSwitch = diaryLockSwitch;
    this.fingerprintLockSwitch = fingerprintLockSwitch;
    this.moreToolbar = moreToolbar;
    this.diaryLockText = diaryLockText;
    this.enableFingerprintText = enableFingerprintText;
    this.securityQuestionText = securityQuestionText;
    this.securityQuestionContentText = securityQuestionContentText;
    this.setPasswordText = setPasswordText;
    this.setYourPasswordContentText = setYourPasswordContentText;
    this.belowSecurityQuestionContentView = belowSecurityQuestionContentView;
    this.lineView = lineView;
    this.setYourPasswordBelowLineView = setYourPasswordBelowLineView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params and
    // nothing is attached; the caller must add the root or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent while returning the layout root itself, which is what bind expects; addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the view that was not
    // found. Because lookups run in this fixed order, if swDiaryLock and tvSetPassword are both
    // absent the error names swDiaryLock.
    missingId: {
      id = R.id.rlMoreScreenBannerAds;
      View bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }
      AdsBannerBinding binding_bannerAds = AdsBannerBinding.bind(bannerAds);

      id = R.id.swDiaryLock;
      SwitchCompat diaryLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (diaryLockSwitch == null) {
        break missingId;
      }

      id = R.id.swFingerprintLock;
      SwitchCompat fingerprintLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintLockSwitch == null) {
        break missingId;
      }

      id = R.id.tbMore;
      // Looked up as a plain View because only SearchToolbarBinding.bind needs its type, and that
      // method casts it to Toolbar.
      View moreToolbar = ViewBindings.findChildViewById(rootView, id);
      if (moreToolbar == null) {
        break missingId;
      }
      // SearchToolbarBinding.bind throws its own NullPointerException if any of its fourteen inner
      // views is absent, so that error names an inner id such as ivShare rather than tbMore, and
      // the ids below are never checked.
      SearchToolbarBinding binding_moreToolbar = SearchToolbarBinding.bind(moreToolbar);

      id = R.id.tvDiaryLock;
      AppCompatTextView diaryLockText = ViewBindings.findChildViewById(rootView, id);
      if (diaryLockText == null) {
        break missingId;
      }

      id = R.id.tvEnableFingerprint;
      AppCompatTextView enableFingerprintText = ViewBindings.findChildViewById(rootView, id);
      if (enableFingerprintText == null) {
        break missingId;
      }

      id = R.id.tvSecurityQuestion;
      AppCompatTextView securityQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionText == null) {
        break missingId;
      }

      id = R.id.tvSecurityQuestionContent;
      AppCompatTextView securityQuestionContentText = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionContentText == null) {
        break missingId;
      }

      id = R.id.tvSetPassword;
      AppCompatTextView setPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordText == null) {
        break missingId;
      }

      id = R.id.tvSetYourPasswordContent;
      AppCompatTextView setYourPasswordContentText = ViewBindings.findChildViewById(rootView, id);
      if (setYourPasswordContentText == null) {
        break missingId;
      }

      id = R.id.viewBelowSecurityQuestionContent;
      View belowSecurityQuestionContentView = ViewBindings.findChildViewById(rootView, id);
      if (belowSecurityQuestionContentView == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.viewSetYourPasswordBelowLine;
      View setYourPasswordBelowLineView = ViewBindings.findChildViewById(rootView, id);
      if (setYourPasswordBelowLineView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the given
      // root is not a RelativeLayout.
      return new MoreBinding((RelativeLayout) rootView, binding_bannerAds, diaryLockSwitch,
          fingerprintLockSwitch, binding_moreToolbar, diaryLockText, enableFingerprintText,
          securityQuestionText, securityQuestionContentText, setPasswordText,
          setYourPasswordContentText, belowSecurityQuestionContentView, lineView,
          setYourPasswordBelowLineView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like "Missing required view with ID: package:id/tvDiaryLock" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
