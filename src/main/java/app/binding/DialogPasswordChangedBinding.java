/*
 * Binds the dialog_password_changed layout, a CardView root holding a LottieAnimationView and two
 * AppCompatTextView children. inflate builds the view tree and always ends in bind. bind checks
 * the three ids in turn and builds the holder only when every one is present; otherwise it throws,
 * naming the first absent id. Code that shows the dialog reads the children from the public final
 * fields and takes the CardView from getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.evmerel.digitaldiary.R;

public final class DialogPasswordChangedBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView laPasswordChanged;

  @NonNull
  public final AppCompatTextView tvCloseDialog;

  @NonNull
  public final AppCompatTextView tvPasswordChangedSuccessfully;

  private DialogPasswordChangedBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView laPasswordChanged, @NonNull AppCompatTextView tvCloseDialog,
      @NonNull AppCompatTextView tvPasswordChangedSuccessfully) {
    this.rootView = rootView;
    this.laPasswordChanged = laPasswordChanged;
    this.tvCloseDialog = tvCloseDialog;
    this.tvPasswordChangedSuccessfully = tvPasswordChangedSuccessfully;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordChangedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed. When attachToParent is true the root is added just after inflation,
    // so bind still receives the inflated CardView and not the parent.
    View root = inflater.inflate(R.layout.dialog_password_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordChangedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The first id checked is the animation view. If it and the text views are all missing, the
    // exception names laPasswordChanged only.
    missingId: {
      id = R.id.laPasswordChanged;
      LottieAnimationView laPasswordChanged = ViewBindings.findChildViewById(rootView, id);
      if (laPasswordChanged == null) {
        break missingId;
      }

      id = R.id.tvCloseDialog;
      AppCompatTextView tvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDialog == null) {
        break missingId;
      }

      id = R.id.tvPasswordChangedSuccessfully;
      // This is the last lookup. Once it passes, every constructor argument is known to be
      // non-null, which backs the @NonNull marks on the fields.
      AppCompatTextView tvPasswordChangedSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordChangedSuccessfully == null) {
        break missingId;
      }

      // The cast to CardView is unchecked until here. A root of another type throws
      // ClassCastException after all lookups have passed.
      return new DialogPasswordChangedBinding((CardView) rootView, laPasswordChanged, tvCloseDialog,
          tvPasswordChangedSuccessfully);
    }
    // Only the missing id is turned into text. For example, a missing tvCloseDialog leaves id at
    // R.id.tvCloseDialog, and the message ends in id/tvCloseDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
