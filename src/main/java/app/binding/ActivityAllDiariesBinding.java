/*
 * Gives typed access to the views of activity_all_diaries, either by inflating the layout or by
 * binding a view that is already inflated. Both inflate overloads end in bind, which looks up each
 * required child by id and wraps the two included layouts, the banner and the search toolbar, in
 * their own binding classes. A missing child stops binding with a NullPointerException that names
 * that id, so a built instance holds every reference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.common.module.view.CustomRecyclerView;
import com.evmerel.digitaldiary.R;
import com.evmerel.digitaldiary.utils.TagGroup;

import androidx.viewbinding.ViewBindings;

/**
 * Binds activity_all_diaries: the toolbar and banner includes, the list, the tag strip and the add
 * button.
 */
public final class ActivityAllDiariesBinding {
  /**
   * Private and returned by getRoot; bind casts the root to RelativeLayout, so the layout's root
   * must be one.
   */
  private final RelativeLayout rootView;

  public final AdsBannerBinding adContainer;

  public final AppCompatTextView addButton;

  public final CustomRecyclerView recyclerView;

  public final SearchToolbarBinding searchToolbar;

  public final TagGroup tagGroup;

  public final LinearLayout tagListContainer;

  private ActivityAllDiariesBinding(RelativeLayout rootView, AdsBannerBinding adContainer,
      AppCompatTextView addButton, CustomRecyclerView recyclerView,
      SearchToolbarBinding searchToolbar, TagGroup tagGroup, LinearLayout tagListContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.searchToolbar = searchToolbar;
    this.tagGroup = tagGroup;
    this.tagListContainer = tagListContainer;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAllDiariesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAllDiariesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and parent only lends its layout params. The view is
    // added here when attachToParent is set, so root stays the layout's own root for bind to cast.
    View root = inflater.inflate(R.layout.activity_all_diaries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAllDiariesBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view it was
    // looking for; a successful run returns from inside the block.
    missingId: {
      id = R.id.rlAllDiariesBannerAds;
      View rlAllDiariesBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAllDiariesBannerAds == null) {
        break missingId;
      }
      // Wraps the root of the included banner, so adContainer exposes that include's children
      // rather than a single View.
      AdsBannerBinding adContainer = AdsBannerBinding.bind(rlAllDiariesBannerAds);

      id = R.id.tvAddDiary;
      AppCompatTextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.rvAllDiaries;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tbAllDiaries;
      View tbAllDiaries = ViewBindings.findChildViewById(rootView, id);
      if (tbAllDiaries == null) {
        break missingId;
      }
      SearchToolbarBinding searchToolbar = SearchToolbarBinding.bind(tbAllDiaries);

      id = R.id.tgAllDiaries;
      TagGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.llTagList;
      LinearLayout tagListContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagListContainer == null) {
        break missingId;
      }

      return new ActivityAllDiariesBinding((RelativeLayout) rootView, adContainer, addButton,
          recyclerView, searchToolbar, tagGroup, tagListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
