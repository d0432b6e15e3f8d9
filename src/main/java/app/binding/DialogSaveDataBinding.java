/*
 * Binds the dialog_save_data layout, a CardView root with one image view and four text views.
 * Unlike the other bindings here it carries nullness annotations: the root, every field and every
 * return are marked non-null, and only the inflate parent may be null. Instances come only from
 * bind, which succeeds once all five ids resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evmerel.digitaldiary.R;

public final class DialogSaveDataBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivBook;

  @NonNull
  public final AppCompatTextView tvAudioName;

  @NonNull
  public final AppCompatTextView tvCenter;

  @NonNull
  public final AppCompatTextView tvDiscardAudio;

  @NonNull
  public final AppCompatTextView tvSaveDiary;

  private DialogSaveDataBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivBook,
      @NonNull AppCompatTextView tvAudioName, @NonNull AppCompatTextView tvCenter,
      @NonNull AppCompatTextView tvDiscardAudio, @NonNull AppCompatTextView tvSaveDiary) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.tvAudioName = tvAudioName;
    this.tvCenter = tvCenter;
    this.tvDiscardAudio = tvDiscardAudio;
    this.tvSaveDiary = tvSaveDiary;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the CardView root gets no layout params from a
    // parent at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_save_data, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, yet a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivBook;
      AppCompatImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      AppCompatTextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tvCenter;
      AppCompatTextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tvDiscardAudio;
      AppCompatTextView tvDiscardAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscardAudio == null) {
        break missingId;
      }

      id = R.id.tvSaveDiary;
      AppCompatTextView tvSaveDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDiary == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if bind was handed a root of another type,
      // even after all five children were found.
      return new DialogSaveDataBinding((CardView) rootView, ivBook, tvAudioName, tvCenter,
          tvDiscardAudio, tvSaveDiary);
    }
    // Example: if tvAudioName exists but tvCenter does not, id is R.id.tvCenter, and the exception
    // message is the fixed prefix followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
