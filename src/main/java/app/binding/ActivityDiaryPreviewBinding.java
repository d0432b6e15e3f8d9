/*
 * Binds the activity_diary_preview layout, whose RelativeLayout root holds a preview container, a
 * recycler list, a tag group, two text views and two included layouts. bind looks up each id in a
 * fixed order. For the banner and the toolbar it hands the found view on to AdsBannerBinding.bind
 * or SearchToolbarBinding.bind, so the nested bindings are built from the same tree. A binding is
 * returned only once all seven lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.common.module.view.CustomRecyclerView;
import com.evmerel.digitaldiary.R;
import com.evmerel.digitaldiary.utils.TagGroup;

import androidx.viewbinding.ViewBindings;

public final class ActivityDiaryPreviewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout diaryPreview;

  /**
   * Nested binding whose root is the view found under rlDiaryPreviewBannerAds.
   */
  public final AdsBannerBinding bannerAds;

  public final CustomRecyclerView diaryPreviewList;

  /**
   * Nested binding built from the view with id tbCreateNote.
   */
  public final SearchToolbarBinding toolbar;

  public final TagGroup tagGroup;

  public final AppCompatTextView previewDiaryDate;

  public final AppCompatTextView previewDiaryTitle;

  private ActivityDiaryPreviewBinding(RelativeLayout rootView,
      RelativeLayout diaryPreview, AdsBannerBinding bannerAds,
      CustomRecyclerView diaryPreviewList, SearchToolbarBinding toolbar,
      TagGroup tagGroup, AppCompatTextView previewDiaryDate,
      AppCompatTextView previewDiaryTitle) {
    this.rootView = rootView;
    this.diaryPreview = diaryPreview;
    this.bannerAds = bannerAds;
    this.diaryPreviewList = diaryPreviewList;
    this.toolbar = toolbar;
    this.tagGroup = tagGroup;
    this.previewDiaryDate = previewDiaryDate;
    this.previewDiaryTitle = previewDiaryTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityDiaryPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDiaryPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the returned view as the layout root itself.
    View root = inflater.inflate(R.layout.activity_diary_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDiaryPreviewBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rlDiaryPreview;
      RelativeLayout diaryPreview = ViewBindings.findChildViewById(rootView, id);
      if (diaryPreview == null) {
        break missingId;
      }

      id = R.id.rlDiaryPreviewBannerAds;
      View rlDiaryPreviewBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (rlDiaryPreviewBannerAds == null) {
        break missingId;
      }
      // Reached only once the included view is found, so AdsBannerBinding.bind never receives null
      // from here; it casts that view to RelativeLayout and throws ClassCastException if it is not
      // one.
      AdsBannerBinding bannerAds = AdsBannerBinding.bind(rlDiaryPreviewBannerAds);

      id = R.id.rvDiaryPreview;
      CustomRecyclerView diaryPreviewList = ViewBindings.findChildViewById(rootView, id);
      if (diaryPreviewList == null) {
        break missingId;
      }

      id = R.id.tbCreateNote;
      View tbCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (tbCreateNote == null) {
        break missingId;
      }
      // The included toolbar root is passed to SearchToolbarBinding.bind only after the null check
      // above.
      SearchToolbarBinding toolbar = SearchToolbarBinding.bind(tbCreateNote);

      id = R.id.tgDiaryPreview;
      TagGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tvPreviewDiaryDate;
      AppCompatTextView previewDiaryDate = ViewBindings.findChildViewById(rootView, id);
      if (previewDiaryDate == null) {
        break missingId;
      }

      id = R.id.tvPreviewDiaryTitle;
      AppCompatTextView previewDiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewDiaryTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // RelativeLayout; that happens only after every lookup has succeeded.
      return new ActivityDiaryPreviewBinding((RelativeLayout) rootView, diaryPreview, bannerAds,
          diaryPreviewList, toolbar, tagGroup, previewDiaryDate, previewDiaryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
