/*
 * Binds the item_add_new_edit_text layout, a RelativeLayout root holding a single
 * AppCompatEditText, to a holder that exposes that edit text and the root. inflate inflates the
 * layout, attaches it only on request, and passes it to bind. bind either finds the edit text and
 * returns the holder, or throws naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBindings;

import com.evmerel.digitaldiary.R;

public final class ItemAddNewEditTextBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edtCreateNewContent;

  private ItemAddNewEditTextBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edtCreateNewContent) {
    this.rootView = rootView;
    this.edtCreateNewContent = edtCreateNewContent;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddNewEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, while attaching is done separately below; with
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_add_new_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddNewEditTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    // With only one child, the label is left either by finding edtCreateNewContent and returning,
    // or by the single break.
    missingId: {
      id = R.id.edtCreateNewContent;
      AppCompatEditText edtCreateNewContent = ViewBindings.findChildViewById(rootView, id);
      if (edtCreateNewContent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the edit text
      // was already found.
      return new ItemAddNewEditTextBinding((RelativeLayout) rootView, edtCreateNewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
