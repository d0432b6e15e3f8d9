/*
 * Binds the main screen layout, whose RelativeLayout root holds two constraint layouts, six image
 * views, an animation view, two inner containers, a recycler list, a scroll view, two text views,
 * a divider and two included layouts. It has no inflate or getRoot, so bind is the only entry;
 * within these files it is called from ActivityMainBinding.bind with the included view. bind
 * checks eighteen ids in a fixed order and reports the first that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.common.module.view.CustomRecyclerView;
import com.evmerel.digitaldiary.R;

import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding {
  private final RelativeLayout rootView;

  public final ConstraintLayout bottomBar;

  public final ConstraintLayout mainLayout;

  public final AppCompatImageView add;

  public final AppCompatImageView book;

  public final AppCompatImageView calendar;

  public final AppCompatImageView gallery;

  public final AppCompatImageView mainBackground;

  public final AppCompatImageView more;

  public final LottieAnimationView addNewDiaryAnimation;

  /**
   * Same object as the root view; it needs no lookup and so can never cause the missing-view
   * error.
   */
  public final RelativeLayout rootContainer;

  /**
   * Nested binding built from the view with id rlAds; its container field is that same view.
   */
  public final AdsBannerBinding adsBanner;

  public final RelativeLayout bottomNavigationBar;

  public final RelativeLayout recyclerAndAnimation;

  public final CustomRecyclerView diaryData;

  public final ScrollView scrollView;

  /**
   * Nested binding built from the view whose id comes from com.module.R rather than the app's own
   * R class.
   */
  public final SearchToolbarBinding toolbar;

  public final AppCompatTextView addNewDiary;

  public final AppCompatTextView allDiaries;

  /**
   * Typed as plain View, so any view class with id viewDiary satisfies the lookup.
   */
  public final View diaryDivider;

  /**
   * Private: the only way to create one is bind, which passes the root and nineteen values, none
   * of them null, in declared order.
   */
  private MainScreenBinding(RelativeLayout rootView,
      ConstraintLayout bottomBar, ConstraintLayout mainLayout,
      AppCompatImageView add, AppCompatImageView book,
      AppCompatImageView calendar, AppCompatImageView gallery,
      AppCompatImageView mainBackground, AppCompatImageView more,
      LottieAnimationView addNewDiaryAnimation, RelativeLayout rootContainer,
      AdsBannerBinding adsBanner, RelativeLayout bottomNavigationBar,
      RelativeLayout recyclerAndAnimation, CustomRecyclerView diaryData,
      ScrollView scrollView, SearchToolbarBinding toolbar,
      AppCompatTextView addNewDiary, AppCompatTextView allDiaries,
      View diaryDivider) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.mainLayout = mainLayout;
    this.add = add;
    this.book = book;
    this.calendar = calendar;
    this.gallery = gallery;
    this.mainBackground = mainBackground;
    this.more = more;
    this.addNewDiaryAnimation = addNewDiaryAnimation;
    this.rootContainer = rootContainer;
    this.adsBanner = adsBanner;
    this.bottomNavigationBar = bottomNavigationBar;
    this.recyclerAndAnimation = recyclerAndAnimation;
    this.diaryData = diaryData;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.addNewDiary = addNewDiary;
    this.allDiaries = allDiaries;
    this.diaryDivider = diaryDivider;
  }

  /**
   * Takes the included view from the parent layout; a root that is not a RelativeLayout throws
   * ClassCastException at the rootContainer cast, which happens only after the first nine lookups
   * pass.
   */
  public static MainScreenBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      AppCompatImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      // ivBook is also an id in dialog_save_data; findChildViewById searches only this root's
      // descendants, so the two layouts do not clash.
      id = R.id.ivBook;
      AppCompatImageView book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      AppCompatImageView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      AppCompatImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.ivMainBackground;
      AppCompatImageView mainBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainBackground == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.laAddNewDiary;
      LottieAnimationView addNewDiaryAnimation = ViewBindings.findChildViewById(rootView, id);
      if (addNewDiaryAnimation == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById never matches the
      // root itself.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // AdsBannerBinding.bind treats rlAds itself as the container, so rlAds must be a
      // RelativeLayout or ClassCastException is thrown.
      AdsBannerBinding adsBanner = AdsBannerBinding.bind(rlAds);

      id = R.id.rlBottomNavigationBar;
      RelativeLayout bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.rlRecyclerviewAndLottieAnimation;
      RelativeLayout recyclerAndAnimation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAndAnimation == null) {
        break missingId;
      }

      id = R.id.rvDiaryData;
      CustomRecyclerView diaryData = ViewBindings.findChildViewById(rootView, id);
      if (diaryData == null) {
        break missingId;
      }

      id = R.id.svMain;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This id lives in the com.module R class, so the included toolbar must carry that module's
      // id, not one declared by this app.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      SearchToolbarBinding toolbar = SearchToolbarBinding.bind(tbMain);

      id = R.id.tvAddNewDiary;
      AppCompatTextView addNewDiary = ViewBindings.findChildViewById(rootView, id);
      if (addNewDiary == null) {
        break missingId;
      }

      id = R.id.tvAllDiaries;
      AppCompatTextView allDiaries = ViewBindings.findChildViewById(rootView, id);
      if (allDiaries == null) {
        break missingId;
      }

      id = R.id.viewDiary;
      View diaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (diaryDivider == null) {
        break missingId;
      }

      return new MainScreenBinding((RelativeLayout) rootView, bottomBar, mainLayout, add, book,
          calendar, gallery, mainBackground, more, addNewDiaryAnimation, rootContainer, adsBanner,
          bottomNavigationBar, recyclerAndAnimation, diaryData, scrollView, toolbar, addNewDiary,
          allDiaries, diaryDivider);
    }
    // Example: if every id up to svMain resolves but the toolbar is absent, id holds
    // com.module.R.id.tbMain and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
