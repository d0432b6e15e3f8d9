/*
 * Wraps activity_consent, whose only required child is the loading text, and gives callers typed
 * access to it and to the RelativeLayout root. Inflating always runs through bind, which throws a
 * NullPointerException naming tvLoading when that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.evmerel.digitaldiary.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds activity_consent: a RelativeLayout root with the loading text.
 */
public final class ActivityConsentBinding {
  private final RelativeLayout rootView;

  public final AppCompatTextView tvLoading;

  private ActivityConsentBinding(RelativeLayout rootView, AppCompatTextView tvLoading) {
    this.rootView = rootView;
    this.tvLoading = tvLoading;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityConsentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityConsentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, and attaching is done by hand below, so bind receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityConsentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvLoading;
      AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ActivityConsentBinding((RelativeLayout) rootView, tvLoading);
    }
    // Reached only when tvLoading was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
