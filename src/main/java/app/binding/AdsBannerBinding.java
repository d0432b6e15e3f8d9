/*
 * Wraps a view that is itself the banner container, so bind performs no id lookup and both fields
 * refer to the given view.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

public final class AdsBannerBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout adsContainer;

  private AdsBannerBinding(RelativeLayout rootView,
      RelativeLayout adsContainer) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
  }

  public static AdsBannerBinding bind(View rootView) {
    // A null view fails here with the message rootView; a view that is not a RelativeLayout fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout adsContainer = (RelativeLayout) rootView;

    return new AdsBannerBinding((RelativeLayout) rootView, adsContainer);
  }
}
