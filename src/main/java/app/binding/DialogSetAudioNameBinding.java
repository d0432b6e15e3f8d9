/*
 * Binds the dialog_set_audio_name layout, whose root is a CardView, to one AppCompatEditText and
 * four AppCompatTextView children. inflate turns the layout into a view tree and passes it to
 * bind. bind confirms every required child exists before constructing the holder, and throws on
 * the first gap. The edit text is exposed like the other children, so callers read and write its
 * text through edtAudioName.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evmerel.digitaldiary.R;

public final class DialogSetAudioNameBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatEditText edtAudioName;

  @NonNull
  public final AppCompatTextView tvAudioName;

  @NonNull
  public final AppCompatTextView tvCancelAudio;

  @NonNull
  public final AppCompatTextView tvCenter;

  @NonNull
  public final AppCompatTextView tvSaveAudioName;

  private DialogSetAudioNameBinding(@NonNull CardView rootView,
      @NonNull AppCompatEditText edtAudioName, @NonNull AppCompatTextView tvAudioName,
      @NonNull AppCompatTextView tvCancelAudio, @NonNull AppCompatTextView tvCenter,
      @NonNull AppCompatTextView tvSaveAudioName) {
    this.rootView = rootView;
    this.edtAudioName = edtAudioName;
    this.tvAudioName = tvAudioName;
    this.tvCancelAudio = tvCancelAudio;
    this.tvCenter = tvCenter;
    this.tvSaveAudioName = tvSaveAudioName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetAudioNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is returned unattached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetAudioNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the value passed on to bind is the inflated
    // CardView even when a parent is supplied.
    View root = inflater.inflate(R.layout.dialog_set_audio_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetAudioNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of the lookups below decides which id is reported. If edtAudioName and
    // tvSaveAudioName are both absent, only edtAudioName appears in the message.
    missingId: {
      id = R.id.edtAudioName;
      // If the view under this id is not an AppCompatEditText, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      AppCompatEditText edtAudioName = ViewBindings.findChildViewById(rootView, id);
      if (edtAudioName == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      AppCompatTextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tvCancelAudio;
      AppCompatTextView tvCancelAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAudio == null) {
        break missingId;
      }

      id = R.id.tvCenter;
      AppCompatTextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tvSaveAudioName;
      AppCompatTextView tvSaveAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAudioName == null) {
        break missingId;
      }

      // All five lookups have returned non-null by this point, so every @NonNull field is filled.
      // The remaining risk is the CardView cast of the root.
      return new DialogSetAudioNameBinding((CardView) rootView, edtAudioName, tvAudioName,
          tvCancelAudio, tvCenter, tvSaveAudioName);
    }
    // For example, a missing tvCancelAudio stops the block after two successful lookups, and the
    // message ends in id/tvCancelAudio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
