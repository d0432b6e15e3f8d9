/*
 * Binds the activity_demo layout: one image view and four text views under a RelativeLayout root.
 * Both inflate overloads end in bind, which can also take a root that was inflated elsewhere. bind
 * returns an object only when every child id is found, so no public field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.evmerel.digitaldiary.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDemoBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView logo;

  public final AppCompatTextView description;

  public final AppCompatTextView name;

  public final AppCompatTextView navigate;

  public final AppCompatTextView skip;

  private ActivityDemoBinding(RelativeLayout rootView,
      AppCompatImageView logo, AppCompatTextView description,
      AppCompatTextView name, AppCompatTextView navigate,
      AppCompatTextView skip) {
    this.rootView = rootView;
    this.logo = logo;
    this.description = description;
    this.name = name;
    this.navigate = navigate;
    this.skip = skip;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityDemoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDemoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the inflater returns the layout root rather than the
    // parent, and bind always searches from that root.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true; the
      // one-argument inflate passes null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDemoBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivLogo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvNavigate;
      AppCompatTextView navigate = ViewBindings.findChildViewById(rootView, id);
      if (navigate == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      AppCompatTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      return new ActivityDemoBinding((RelativeLayout) rootView, logo, description, name, navigate,
          skip);
    }
    // Example: with ivLogo and tvDescription present but tvName absent, id still holds
    // R.id.tvName, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
