/*
 * Binds the item_tags_background layout, a LinearLayout root holding the single text view
 * tvTagsName. Either inflate overload ends in bind, which returns a binding only when that view is
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.evmerel.digitaldiary.R;

import androidx.viewbinding.ViewBindings;

public final class ItemTagsBackgroundBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView tagsName;

  private ItemTagsBackgroundBinding(LinearLayout rootView,
      AppCompatTextView tagsName) {
    this.rootView = rootView;
    this.tagsName = tagsName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTagsBackgroundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTagsBackgroundBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the LinearLayout, even when a parent
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_tags_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTagsBackgroundBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tvTagsName;
      AppCompatTextView tagsName = ViewBindings.findChildViewById(rootView, id);
      if (tagsName == null) {
        break missingId;
      }

      return new ItemTagsBackgroundBinding((LinearLayout) rootView, tagsName);
    }
    // Reached only when tvTagsName is missing, since it is the sole lookup; the message then ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
