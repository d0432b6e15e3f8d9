/*
 * Binds the activity_security_question layout: an answer EditText, a LinearLayoutCompat container,
 * a toolbar handled by SearchToolbarBinding, and seven text views. inflate creates the view tree
 * and passes its root to bind. bind looks up each child in a fixed order and returns only when all
 * exist; otherwise it throws a NullPointerException naming the first absent id. The root
 * RelativeLayout is exposed twice, through getRoot and through the rootLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.evmerel.digitaldiary.R;

public final class SecurityQuestionBinding {
  /**
   * Private root returned by getRoot; the public rootLayout refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText securityAnswerEditText;

  @NonNull
  public final LinearLayoutCompat securityQuestionLayout;

  /**
   * Cast from the root in bind rather than looked up, because the lookup helper searches only
   * below the root, so rootLayout and getRoot() are always the same view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Wraps the view with id tbSecurityQuestion, so its fourteen inner views are reached through
   * this field.
   */
  @NonNull
  public final SearchToolbarBinding securityQuestionToolbar;

  @NonNull
  public final AppCompatTextView fatherNameText;

  @NonNull
  public final AppCompatTextView friendNameText;

  @NonNull
  public final AppCompatTextView mobileNumberText;

  @NonNull
  public final AppCompatTextView motherNameText;

  @NonNull
  public final AppCompatTextView schoolNameText;

  @NonNull
  public final AppCompatTextView spinnerText;

  @NonNull
  public final AppCompatTextView submitText;

  /**
   * Private; bind is the only caller and passes the root twice, once for rootView and once as
   * rootLayout.
   */
  private SecurityQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText securityAnswerEditText,
      @NonNull LinearLayoutCompat securityQuestionLayout, @NonNull RelativeLayout rootLayout,
      @NonNull SearchToolbarBinding securityQuestionToolbar, @NonNull AppCompatTextView fatherNameText,
      @NonNull AppCompatTextView friendNameText, @NonNull AppCompatTextView mobileNumberText,
      @NonNull AppCompatTextView motherNameText, @NonNull AppCompatTextView schoolNameText,
      @NonNull AppCompatTextView spinnerText, @NonNull AppCompatTextView submitText) {
    this.rootView = rootView;
    this.securityAnswerEditText = securityAnswerEditText;
    this.securityQuestionLayout = securityQuestionLayout;
    this.rootLayout = rootLayout;
    this.securityQuestionToolbar = securityQuestionToolbar;
    this.fatherNameText = fatherNameText;
    this.friendNameText = friendNameText;
    this.mobileNumberText = mobileNumberText;
    this.motherNameText = motherNameText;
    this.schoolNameText = schoolNameText;
    this.spinnerText = spinnerText;
    this.submitText = submitText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root; when attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is written before each lookup, so after a break it names the absent view. With both
    // llSecurityQuestionView and tvSubmit absent, the error names llSecurityQuestionView because
    // it is checked first.
    missingId: {
      id = R.id.edtSecurityQuestionAnswer;
      AppCompatEditText securityAnswerEditText = ViewBindings.findChildViewById(rootView, id);
      if (securityAnswerEditText == null) {
        break missingId;
      }

      id = R.id.llSecurityQuestionView;
      LinearLayoutCompat securityQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionLayout == null) {
        break missingId;
      }

      // The cast comes after two lookups: a ViewGroup root that is not a RelativeLayout, with both
      // earlier views present, throws ClassCastException here before later ids are checked. A root
      // that is not a ViewGroup already fails at the first lookup, naming
      // edtSecurityQuestionAnswer.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tbSecurityQuestion;
      View securityQuestionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionToolbar == null) {
        break missingId;
      }
      // Any absent inner toolbar view makes SearchToolbarBinding.bind throw with that inner id, so
      // in that case the tv ids below are never checked.
      SearchToolbarBinding binding_securityQuestionToolbar = SearchToolbarBinding.bind(securityQuestionToolbar);

      id = R.id.tvFatherName;
      AppCompatTextView fatherNameText = ViewBindings.findChildViewById(rootView, id);
      if (fatherNameText == null) {
        break missingId;
      }

      id = R.id.tvFriendName;
      AppCompatTextView friendNameText = ViewBindings.findChildViewById(rootView, id);
      if (friendNameText == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      AppCompatTextView mobileNumberText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberText == null) {
        break missingId;
      }

      id = R.id.tvMotherName;
      AppCompatTextView motherNameText = ViewBindings.findChildViewById(rootView, id);
      if (motherNameText == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      AppCompatTextView schoolNameText = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameText == null) {
        break missingId;
      }

      id = R.id.tvSpinner;
      AppCompatTextView spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; both root arguments are the same object.
      return new SecurityQuestionBinding((RelativeLayout) rootView, securityAnswerEditText,
          securityQuestionLayout, rootLayout, binding_securityQuestionToolbar, fatherNameText,
          friendNameText, mobileNumberText, motherNameText, schoolNameText, spinnerText,
          submitText);
    }
    // The message uses the resource name of the id left by the break, for example ending in
    // id/tvSpinner when tvSpinner is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
