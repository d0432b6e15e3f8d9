/*
 * Binds the item_add_new_audio layout, a ConstraintLayout root with three image views, a
 * RelativeLayout, three text views and a WaveformSeekBar, to typed fields. Only the three-argument
 * inflate exists, so callers decide on a parent. inflate inflates the layout without attaching,
 * adds it to the parent if asked, and calls bind. bind resolves the eight ids in order and builds
 * the holder only if each is found; otherwise it throws for the first missing id. The fields are
 * final, so one holder always refers to the same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evmerel.digitaldiary.R;
import com.evmerel.digitaldiary.utils.wave_seekbar_utils.WaveformSeekBar;

/**
 * Holds the views of one inflated audio entry; a separate instance is needed for every inflated
 * copy of the layout.
 */
public final class ItemAddNewAudioBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPauseRecordedAudio;

  @NonNull
  public final AppCompatImageView ivPlayRecordedAudio;

  @NonNull
  public final AppCompatImageView ivRemoveAudioItem;

  @NonNull
  public final RelativeLayout rlAddNewAudio;

  @NonNull
  public final AppCompatTextView tvFinishRecordingTime;

  @NonNull
  public final AppCompatTextView tvRecordedAudioName;

  @NonNull
  public final AppCompatTextView tvStartRecordingTime;

  /**
   * Typed as the WaveformSeekBar class from the program's own utilities, so the layout must
   * declare that exact class under this id.
   */
  @NonNull
  public final WaveformSeekBar wfSeekbarDiary;

  private ItemAddNewAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPauseRecordedAudio,
      @NonNull AppCompatImageView ivPlayRecordedAudio,
      @NonNull AppCompatImageView ivRemoveAudioItem, @NonNull RelativeLayout rlAddNewAudio,
      @NonNull AppCompatTextView tvFinishRecordingTime,
      @NonNull AppCompatTextView tvRecordedAudioName,
      @NonNull AppCompatTextView tvStartRecordingTime, @NonNull WaveformSeekBar wfSeekbarDiary) {
    this.rootView = rootView;
    this.ivPauseRecordedAudio = ivPauseRecordedAudio;
    this.ivPlayRecordedAudio = ivPlayRecordedAudio;
    this.ivRemoveAudioItem = ivRemoveAudioItem;
    this.rlAddNewAudio = rlAddNewAudio;
    this.tvFinishRecordingTime = tvFinishRecordingTime;
    this.tvRecordedAudioName = tvRecordedAudioName;
    this.tvStartRecordingTime = tvStartRecordingTime;
    this.wfSeekbarDiary = wfSeekbarDiary;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddNewAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout parameters but never attached here. With
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_add_new_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddNewAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Eight lookups run in field order, and none after the first failure are attempted.
    missingId: {
      id = R.id.ivPauseRecordedAudio;
      AppCompatImageView ivPauseRecordedAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseRecordedAudio == null) {
        break missingId;
      }

      id = R.id.ivPlayRecordedAudio;
      AppCompatImageView ivPlayRecordedAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayRecordedAudio == null) {
        break missingId;
      }

      id = R.id.ivRemoveAudioItem;
      AppCompatImageView ivRemoveAudioItem = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAudioItem == null) {
        break missingId;
      }

      id = R.id.rlAddNewAudio;
      RelativeLayout rlAddNewAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAddNewAudio == null) {
        break missingId;
      }

      id = R.id.tvFinishRecordingTime;
      AppCompatTextView tvFinishRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishRecordingTime == null) {
        break missingId;
      }

      // Worked case: if tvRecordedAudioName is missing, the five earlier lookups succeed, id is
      // left at R.id.tvRecordedAudioName, and tvStartRecordingTime and wfSeekbarDiary are never
      // searched for.
      id = R.id.tvRecordedAudioName;
      AppCompatTextView tvRecordedAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordedAudioName == null) {
        break missingId;
      }

      id = R.id.tvStartRecordingTime;
      AppCompatTextView tvStartRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRecordingTime == null) {
        break missingId;
      }

      id = R.id.wfSeekbarDiary;
      // The generic lookup returns whatever view carries this id. A view of a different class
      // makes this assignment throw ClassCastException rather than reporting a missing id.
      WaveformSeekBar wfSeekbarDiary = ViewBindings.findChildViewById(rootView, id);
      if (wfSeekbarDiary == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight children are confirmed.
      return new ItemAddNewAudioBinding((ConstraintLayout) rootView, ivPauseRecordedAudio,
          ivPlayRecordedAudio, ivRemoveAudioItem, rlAddNewAudio, tvFinishRecordingTime,
          tvRecordedAudioName, tvStartRecordingTime, wfSeekbarDiary);
    }
    // The message carries the full resource name of the failed id, for example one ending in
    // id/tvRecordedAudioName for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
