/*
 * Binds the activity_search_diary_with_media layout, whose RelativeLayout root holds a banner
 * container, a CustomRecyclerView and a search toolbar. inflate builds the view tree and passes
 * its root to bind. bind finds the three children by id and wraps the banner and toolbar in their
 * own binding classes. It returns an instance only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.common.module.view.CustomRecyclerView;
import com.evmerel.digitaldiary.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class SearchDiaryWithMediaBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBannerBinding bannerAds;

  @NonNull
  public final CustomRecyclerView searchRecyclerView;

  @NonNull
  public final SearchToolbarBinding searchToolbar;

  private SearchDiaryWithMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull AdsBannerBinding bannerAds, @NonNull CustomRecyclerView searchRecyclerView,
      @NonNull SearchToolbarBinding searchToolbar) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.searchRecyclerView = searchRecyclerView;
    this.searchToolbar = searchToolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDiaryWithMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDiaryWithMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind receives the layout root, not the parent;
    // when attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_diary_with_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDiaryWithMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order rlMediaBannerAds, rvMediaSearch, tbSearchDiaryWithMedia, and the
    // first id that finds no view is the one left in id and reported.
    missingId: {
      id = R.id.rlMediaBannerAds;
      View bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }
      AdsBannerBinding binding_bannerAds = AdsBannerBinding.bind(bannerAds);

      id = R.id.rvMediaSearch;
      CustomRecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.tbSearchDiaryWithMedia;
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      // The toolbar's inner views are checked here as well, so a missing inner view such as tvSave
      // throws from SearchToolbarBinding.bind before this method can report anything.
      SearchToolbarBinding binding_searchToolbar = SearchToolbarBinding.bind(searchToolbar);

      return new SearchDiaryWithMediaBinding((RelativeLayout) rootView, binding_bannerAds,
          searchRecyclerView, binding_searchToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
