/*
 * Wraps item_audio, a LinearLayout holding the text view that shows an audio file's duration. Both
 * inflate overloads lead into bind, which throws a NullPointerException naming tvAudioDuration
 * when that child is absent and otherwise casts the root to LinearLayout.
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

/**
 * Binds item_audio: the duration of an audio file, shown among a calendar card's previews.
 */
public final class ItemAudioBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView durationText;

  private ItemAudioBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView durationText) {
    this.rootView = rootView;
    this.durationText = durationText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unapplied, because the inflater has no
    // container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the value returned is the root itself, ready
    // for bind to cast.
    View root = inflater.inflate(R.layout.item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvAudioDuration;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // Reached only once tvAudioDuration is found.
      return new ItemAudioBinding((LinearLayout) rootView, durationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
