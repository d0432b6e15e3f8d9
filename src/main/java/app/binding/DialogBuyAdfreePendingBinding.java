/*
 * Binds the dialog_buy_adfree_pending layout, whose root is a LinearLayout, to typed references
 * for one LinearLayout child and two AppCompatTextView children. Both inflate overloads inflate
 * the layout and pass the new tree to bind. bind looks up every child id, then wraps the results
 * in one holder whose fields are fixed for its lifetime, or throws if any child is absent. Callers
 * reach the children through the public fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.evmerel.digitaldiary.R;

public final class DialogBuyAdfreePendingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApp;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvDesc;

  private DialogBuyAdfreePendingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApp, @NonNull AppCompatTextView tvBuy,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.llApp = llApp;
    this.tvBuy = tvBuy;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyAdfreePendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyAdfreePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root picks up layout parameters from it.
    // Attaching is done by hand below, so attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_buy_adfree_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyAdfreePendingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup uses the id llapp, in lower case, while the field that receives it is named
      // llApp.
      id = R.id.llapp;
      LinearLayout llApp = ViewBindings.findChildViewById(rootView, id);
      if (llApp == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException, not with the missing-view message.
      return new DialogBuyAdfreePendingBinding((LinearLayout) rootView, llApp, tvBuy, tvDesc);
    }
    // getResourceName returns the full package:type/entry name, so a missing tvDesc gives a
    // message ending in id/tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
