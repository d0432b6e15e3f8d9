package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evmerel.digitaldiary.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds layout_data_saved, the editor's saved overlay, whose ConstraintLayout root doubles as the
 * content field. Only bind is offered, so callers inflate the view themselves.
 */
public final class LayoutDataSavedBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout content;

  public final AppCompatImageView closeSaveData;

  public final LottieAnimationView saveDataAnimation;

  private LayoutDataSavedBinding(ConstraintLayout rootView,
      ConstraintLayout content, AppCompatImageView closeSaveData,
      LottieAnimationView saveDataAnimation) {
    this.rootView = rootView;
    this.content = content;
    this.closeSaveData = closeSaveData;
    this.saveDataAnimation = saveDataAnimation;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutDataSavedBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of another type throws ClassCastException instead
      // of the missing-view error.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.ivCloseSaveData;
      AppCompatImageView closeSaveData = ViewBindings.findChildViewById(rootView, id);
      if (closeSaveData == null) {
        break missingId;
      }

      id = R.id.laSaveData;
      LottieAnimationView saveDataAnimation = ViewBindings.findChildViewById(rootView, id);
      if (saveDataAnimation == null) {
        break missingId;
      }

      return new LayoutDataSavedBinding((ConstraintLayout) rootView, content, closeSaveData,
          saveDataAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
