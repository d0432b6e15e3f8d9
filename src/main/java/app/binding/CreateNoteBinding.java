/*
 * Binds the views of the activity_create_note layout to typed final fields, so callers can reach
 * each widget without their own findViewById calls. An instance comes from inflate, which inflates
 * the layout and optionally adds it to a parent, or from bind on a root that is already inflated.
 * Both paths end in bind, which feeds the one private constructor. bind looks up every required id
 * under the root in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. Two entries, the data-saved include and the toolbar,
 * are wrapped in their own binding classes rather than stored as plain views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.common.module.view.CustomRecyclerView;
import com.evmerel.digitaldiary.R;
import com.evmerel.digitaldiary.utils.TagGroup;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the private constructor, so a binding keeps pointing at the
 * same views for its whole life. Calling bind twice on the same root gives two separate holders
 * over the same live views, not copies of them.
 */
public final class CreateNoteBinding {
  /**
   * Kept private and exposed through getRoot. It is typed RelativeLayout because bind casts the
   * root it receives to that class before calling the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the one field whose id is taken from com.module.R rather than the app's own R class. A
   * change to that id must be made where com.module.R is defined, not in the app's resources.
   */
  @NonNull
  public final Chronometer chronometer;

  /**
   * This is the first of eight CardView fields, eighth through third here in alphabetical order,
   * each filled from its own id. The eighth one is filled from R.id.cvEightthImageBackground,
   * whose spelling differs from the field name, so a search by field name alone will not find its
   * id in the layout.
   */
  @NonNull
  public final CardView cvEighthImageBackground;

  @NonNull
  public final CardView cvFifthImageBackground;

  @NonNull
  public final CardView cvFirstImageBackground;

  @NonNull
  public final CardView cvFourthImageBackground;

  @NonNull
  public final CardView cvSecondImageBackground;

  @NonNull
  public final CardView cvSeventhImageBackground;

  @NonNull
  public final CardView cvSixthImageBackground;

  @NonNull
  public final CardView cvThirdImageBackground;

  @NonNull
  public final AppCompatEditText edtTitle;

  /**
   * Declared as plain View, so any view class carrying the emptyView id satisfies the lookup in
   * bind. Only its presence is checked, unlike the typed fields, where a view of the wrong class
   * fails the assignment.
   */
  @NonNull
  public final View emptyView;

  /**
   * Binding for an included layout rather than a plain view. `bind` finds only the include's root
   * here and leaves its inner views to `LayoutDataSavedBinding.bind`.
   */
  @NonNull
  public final LayoutDataSavedBinding incLayoutDataSaved;

  @NonNull
  public final AppCompatImageView ivAddGallery;

  @NonNull
  public final AppCompatImageView ivBackgroundImage;

  @NonNull
  public final AppCompatImageView ivBackgroundSelect;

  @NonNull
  public final AppCompatImageView ivCloseBackground;

  @NonNull
  public final AppCompatImageView ivCloseMicrophone;

  @NonNull
  public final AppCompatImageView ivCloseRecordingDialog;

  @NonNull
  public final AppCompatImageView ivColorBrownishOrange;

  @NonNull
  public final AppCompatImageView ivColorDullGreen;

  @NonNull
  public final AppCompatImageView ivColorFlushMahogany;

  @NonNull
  public final AppCompatImageView ivColorPicker;

  @NonNull
  public final AppCompatImageView ivColorPrimaryDark;

  @NonNull
  public final AppCompatImageView ivColorScampi;

  @NonNull
  public final AppCompatImageView ivEditTitleBackground;

  /**
   * Filled in bind from the id R.id.ivEightthImageSave through a local of that spelling. The id,
   * the local and this field do not share one spelling.
   */
  @NonNull
  public final AppCompatImageView ivEighthImageSave;

  @NonNull
  public final AppCompatImageView ivFifthImageSave;

  @NonNull
  public final AppCompatImageView ivFirstImageSave;

  @NonNull
  public final AppCompatImageView ivFourthImageSave;

  @NonNull
  public final AppCompatImageView ivInnerSideBlackBackground;

  @NonNull
  public final AppCompatImageView ivMicrophone;

  @NonNull
  public final AppCompatImageView ivOutsideSideBlackBackground;

  @NonNull
  public final AppCompatImageView ivRecordingAudio;

  @NonNull
  public final AppCompatImageView ivSecondImageSave;

  @NonNull
  public final AppCompatImageView ivSeventhImageSave;

  @NonNull
  public final AppCompatImageView ivSixthImageSave;

  @NonNull
  public final AppCompatImageView ivSpeechToText;

  @NonNull
  public final AppCompatImageView ivStartRecording;

  @NonNull
  public final AppCompatImageView ivStartSpeechToText;

  @NonNull
  public final AppCompatImageView ivStopRecording;

  @NonNull
  public final AppCompatImageView ivStopSpeechToText;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final AppCompatImageView ivTextAlignCenter;

  @NonNull
  public final AppCompatImageView ivTextAlignLeft;

  @NonNull
  public final AppCompatImageView ivTextAlignRight;

  @NonNull
  public final AppCompatImageView ivTextBold;

  @NonNull
  public final AppCompatImageView ivTextColor;

  @NonNull
  public final AppCompatImageView ivTextDesign;

  @NonNull
  public final AppCompatImageView ivTextItalic;

  @NonNull
  public final AppCompatImageView ivTextSelect;

  @NonNull
  public final AppCompatImageView ivTextStrikeThrough;

  @NonNull
  public final AppCompatImageView ivTextType;

  @NonNull
  public final AppCompatImageView ivTextTypeIcon;

  @NonNull
  public final AppCompatImageView ivTextUnderline;

  @NonNull
  public final AppCompatImageView ivThirdImageSave;

  @NonNull
  public final LottieAnimationView laRecordingAudio;

  @NonNull
  public final LottieAnimationView laStartRecording;

  /**
   * llTools is a framework LinearLayout and llTop is a LinearLayoutCompat. The view class in the
   * layout must match each declared type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final RelativeLayout rlMainContentLayout;

  @NonNull
  public final RelativeLayout rlStartRecording;

  @NonNull
  public final RelativeLayout rlTextType;

  @NonNull
  public final CustomRecyclerView rvCreateDiary;

  /**
   * svBackgroundImage is a vertical ScrollView, while svFont, svTextColor and svTextDesign below
   * are HorizontalScrollView. Changing the scroll direction of one in the layout means changing
   * its type here as well.
   */
  @NonNull
  public final ScrollView svBackgroundImage;

  @NonNull
  public final HorizontalScrollView svFont;

  @NonNull
  public final HorizontalScrollView svTextColor;

  @NonNull
  public final HorizontalScrollView svTextDesign;

  /**
   * Built in bind from the view with id tbCreateNote, so the field name and the layout id differ.
   * It holds a SearchToolbarBinding wrapping that view, not the view itself.
   */
  @NonNull
  public final SearchToolbarBinding toolbarBinding;

  /**
   * tgDiary uses the app's own TagGroup class. Like the other typed fields, it requires the view
   * with this id to be a TagGroup or a subclass of it.
   */
  @NonNull
  public final TagGroup tgDiary;

  @NonNull
  public final AppCompatTextView tvBackground;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvIndieFlowerFont;

  @NonNull
  public final AppCompatTextView tvOutFitFont;

  @NonNull
  public final AppCompatTextView tvRecordingAudio;

  @NonNull
  public final AppCompatTextView tvRobotoFont;

  @NonNull
  public final AppCompatTextView tvSpeechToText;

  @NonNull
  public final AppCompatTextView tvStartRecordingContent;

  @NonNull
  public final AppCompatTextView tvTangerineFont;

  @NonNull
  public final AppCompatTextView tvTextEdit;

  @NonNull
  public final AppCompatTextView tvUbuntuFont;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments without
   * checking them; non-null values are guaranteed only because bind breaks out on any null before
   * calling it. Many parameters share a type, so swapping two AppCompatImageView arguments in the
   * call inside bind would still compile but bind each field to the wrong view.
   */
  private CreateNoteBinding(@NonNull RelativeLayout rootView, @NonNull Chronometer chronometer,
      @NonNull CardView cvEighthImageBackground, @NonNull CardView cvFifthImageBackground,
      @NonNull CardView cvFirstImageBackground, @NonNull CardView cvFourthImageBackground,
      @NonNull CardView cvSecondImageBackground, @NonNull CardView cvSeventhImageBackground,
      @NonNull CardView cvSixthImageBackground, @NonNull CardView cvThirdImageBackground,
      @NonNull AppCompatEditText edtTitle, @NonNull View emptyView,
      @NonNull LayoutDataSavedBinding incLayoutDataSaved, @NonNull AppCompatImageView ivAddGallery,
      @NonNull AppCompatImageView ivBackgroundImage, @NonNull AppCompatImageView ivBackgroundSelect,
      @NonNull AppCompatImageView ivCloseBackground, @NonNull AppCompatImageView ivCloseMicrophone,
      @NonNull AppCompatImageView ivCloseRecordingDialog,
      @NonNull AppCompatImageView ivColorBrownishOrange,
      @NonNull AppCompatImageView ivColorDullGreen,
      @NonNull AppCompatImageView ivColorFlushMahogany, @NonNull AppCompatImageView ivColorPicker,
      @NonNull AppCompatImageView ivColorPrimaryDark, @NonNull AppCompatImageView ivColorScampi,
      @NonNull AppCompatImageView ivEditTitleBackground,
      @NonNull AppCompatImageView ivEighthImageSave,
      @NonNull AppCompatImageView ivFifthImageSave, @NonNull AppCompatImageView ivFirstImageSave,
      @NonNull AppCompatImageView ivFourthImageSave,
      @NonNull AppCompatImageView ivInnerSideBlackBackground,
      @NonNull AppCompatImageView ivMicrophone,
      @NonNull AppCompatImageView ivOutsideSideBlackBackground,
      @NonNull AppCompatImageView ivRecordingAudio, @NonNull AppCompatImageView ivSecondImageSave,
      @NonNull AppCompatImageView ivSeventhImageSave,
      @NonNull AppCompatImageView ivSixthImageSave, @NonNull AppCompatImageView ivSpeechToText,
      @NonNull AppCompatImageView ivStartRecording,
      @NonNull AppCompatImageView ivStartSpeechToText,
      @NonNull AppCompatImageView ivStopRecording, @NonNull AppCompatImageView ivStopSpeechToText,
      @NonNull AppCompatImageView ivTag, @NonNull AppCompatImageView ivTextAlignCenter,
      @NonNull AppCompatImageView ivTextAlignLeft,
      @NonNull AppCompatImageView ivTextAlignRight, @NonNull AppCompatImageView ivTextBold,
      @NonNull AppCompatImageView ivTextColor, @NonNull AppCompatImageView ivTextDesign,
      @NonNull AppCompatImageView ivTextItalic, @NonNull AppCompatImageView ivTextSelect,
      @NonNull AppCompatImageView ivTextStrikeThrough,
      @NonNull AppCompatImageView ivTextType, @NonNull AppCompatImageView ivTextTypeIcon,
      @NonNull AppCompatImageView ivTextUnderline,
      @NonNull AppCompatImageView ivThirdImageSave,
      @NonNull LottieAnimationView laRecordingAudio,
      @NonNull LottieAnimationView laStartRecording, @NonNull LinearLayout llTools,
      @NonNull LinearLayoutCompat llTop, @NonNull RelativeLayout rlMainContentLayout,
      @NonNull RelativeLayout rlStartRecording, @NonNull RelativeLayout rlTextType,
      @NonNull CustomRecyclerView rvCreateDiary, @NonNull ScrollView svBackgroundImage,
      @NonNull HorizontalScrollView svFont, @NonNull HorizontalScrollView svTextColor,
      @NonNull HorizontalScrollView svTextDesign, @NonNull SearchToolbarBinding toolbarBinding,
      @NonNull TagGroup tgDiary, @NonNull AppCompatTextView tvBackground,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvIndieFlowerFont,
      @NonNull AppCompatTextView tvOutFitFont, @NonNull AppCompatTextView tvRecordingAudio,
      @NonNull AppCompatTextView tvRobotoFont, @NonNull AppCompatTextView tvSpeechToText,
      @NonNull AppCompatTextView tvStartRecordingContent,
      @NonNull AppCompatTextView tvTangerineFont, @NonNull AppCompatTextView tvTextEdit,
      @NonNull AppCompatTextView tvUbuntuFont) {
    // Plain reference assignments with no copying. Each field aliases a view that stays live in
    // the inflated hierarchy.
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.cvEighthImageBackground = cvEighthImageBackground;
    this.cvFifthImageBackground = cvFifthImageBackground;
    this.cvFirstImageBackground = cvFirstImageBackground;
    this.cvFourthImageBackground = cvFourthImageBackground;
    this.cvSecondImageBackground = cvSecondImageBackground;
    this.cvSeventhImageBackground = cvSeventhImageBackground;
    this.cvSixthImageBackground = cvSixthImageBackground;
    this.cvThirdImageBackground = cvThirdImageBackground;
    this.edtTitle = edtTitle;
    this.emptyView = emptyView;
    this.incLayoutDataSaved = incLayoutDataSaved;
    this.ivAddGallery = ivAddGallery;
    this.ivBackgroundImage = ivBackgroundImage;
    this.ivBackgroundSelect = ivBackgroundSelect;
    this.ivCloseBackground = ivCloseBackground;
    this.ivCloseMicrophone = ivCloseMicrophone;
    this.ivCloseRecordingDialog = ivCloseRecordingDialog;
    this.ivColorBrownishOrange = ivColorBrownishOrange;
    this.ivColorDullGreen = ivColorDullGreen;
    this.ivColorFlushMahogany = ivColorFlushMahogany;
    this.ivColorPicker = ivColorPicker;
    this.ivColorPrimaryDark = ivColorPrimaryDark;
    this.ivColorScampi = ivColorScampi;
    this.ivEditTitleBackground = ivEditTitleBackground;
    this.ivEighthImageSave = ivEighthImageSave;
    this.ivFifthImageSave = ivFifthImageSave;
    this.ivFirstImageSave = ivFirstImageSave;
    this.ivFourthImageSave = ivFourthImageSave;
    this.ivInnerSideBlackBackground = ivInnerSideBlackBackground;
    this.ivMicrophone = ivMicrophone;
    this.ivOutsideSideBlackBackground = ivOutsideSideBlackBackground;
    this.ivRecordingAudio = ivRecordingAudio;
    this.ivSecondImageSave = ivSecondImageSave;
    this.ivSeventhImageSave = ivSeventhImageSave;
    this.ivSixthImageSave = ivSixthImageSave;
    this.ivSpeechToText = ivSpeechToText;
    this.ivStartRecording = ivStartRecording;
    this.ivStartSpeechToText = ivStartSpeechToText;
    this.ivStopRecording = ivStopRecording;
    this.ivStopSpeechToText = ivStopSpeechToText;
    this.ivTag = ivTag;
    this.ivTextAlignCenter = ivTextAlignCenter;
    this.ivTextAlignLeft = ivTextAlignLeft;
    this.ivTextAlignRight = ivTextAlignRight;
    this.ivTextBold = ivTextBold;
    this.ivTextColor = ivTextColor;
    this.ivTextDesign = ivTextDesign;
    this.ivTextItalic = ivTextItalic;
    this.ivTextSelect = ivTextSelect;
    this.ivTextStrikeThrough = ivTextStrikeThrough;
    this.ivTextType = ivTextType;
    this.ivTextTypeIcon = ivTextTypeIcon;
    this.ivTextUnderline = ivTextUnderline;
    this.ivThirdImageSave = ivThirdImageSave;
    this.laRecordingAudio = laRecordingAudio;
    this.laStartRecording = laStartRecording;
    this.llTools = llTools;
    this.llTop = llTop;
    this.rlMainContentLayout = rlMainContentLayout;
    this.rlStartRecording = rlStartRecording;
    this.rlTextType = rlTextType;
    this.rvCreateDiary = rvCreateDiary;
    this.svBackgroundImage = svBackgroundImage;
    this.svFont = svFont;
    this.svTextColor = svTextColor;
    this.svTextDesign = svTextDesign;
    this.toolbarBinding = toolbarBinding;
    this.tgDiary = tgDiary;
    this.tvBackground = tvBackground;
    this.tvDate = tvDate;
    this.tvIndieFlowerFont = tvIndieFlowerFont;
    this.tvOutFitFont = tvOutFitFont;
    this.tvRecordingAudio = tvRecordingAudio;
    this.tvRobotoFont = tvRobotoFont;
    this.tvSpeechToText = tvSpeechToText;
    this.tvStartRecordingContent = tvStartRecordingContent;
    this.tvTangerineFont = tvTangerineFont;
    this.tvTextEdit = tvTextEdit;
    this.tvUbuntuFont = tvUbuntuFont;
  }

  /**
   * Returns the root handed to bind, already cast to RelativeLayout. This is the view to place on
   * screen; every other field is a view found beneath it, apart from the two include bindings,
   * which wrap such views.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Because the inflater gets a null parent, the root's
   * own layout attributes are not turned into LayoutParams until it is later added somewhere.
   */
  @NonNull
  public static CreateNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build LayoutParams for the root. If
   * attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static CreateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view. With true,
    // LayoutInflater would return the parent instead, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_create_note, parent, false);
    // The view is added to the parent before bind runs. If bind then throws for a missing id, the
    // inflated view stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as any view passed to bind directly.
    return bind(root);
  }

  /**
   * rootView must be the top view of activity_create_note. The cast to RelativeLayout in the
   * return throws ClassCastException if it is not, but only after every lookup has succeeded.
   */
  @NonNull
  public static CreateNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Every lookup inside this labeled block either succeeds or breaks out of it. Since the block
    // ends in a return, control reaches the lines after it only through a break. At that point id
    // still holds the id whose lookup returned null.
    missingId: {
      id = com.module.R.id.chronometer;
      // findChildViewById is generic, so assigning its result to a typed local inserts a cast. A
      // view that exists but has another class throws ClassCastException here, rather than taking
      // the missing-view path.
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      // The id spelled cvEightthImageBackground feeds the field cvEighthImageBackground, through
      // the constructor's fixed argument order.
      id = R.id.cvEightthImageBackground;
      CardView cvEighthImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvEighthImageBackground == null) {
        break missingId;
      }

      id = R.id.cvFifthImageBackground;
      CardView cvFifthImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvFifthImageBackground == null) {
        break missingId;
      }

      id = R.id.cvFirstImageBackground;
      CardView cvFirstImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvFirstImageBackground == null) {
        break missingId;
      }

      id = R.id.cvFourthImageBackground;
      CardView cvFourthImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvFourthImageBackground == null) {
        break missingId;
      }

      id = R.id.cvSecondImageBackground;
      CardView cvSecondImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvSecondImageBackground == null) {
        break missingId;
      }

      id = R.id.cvSeventhImageBackground;
      CardView cvSeventhImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvSeventhImageBackground == null) {
        break missingId;
      }

      id = R.id.cvSixthImageBackground;
      CardView cvSixthImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvSixthImageBackground == null) {
        break missingId;
      }

      id = R.id.cvThirdImageBackground;
      CardView cvThirdImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvThirdImageBackground == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      AppCompatEditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // No cast beyond View takes place, so only a null result can fail this step.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The include is first found as a plain View, then wrapped at once by
      // LayoutDataSavedBinding.bind. That nested binding is created before the lookups that
      // follow, so it is simply discarded if a later id turns out to be missing.
      id = R.id.incLayoutDataSaved;
      View incLayoutDataSaved = ViewBindings.findChildViewById(rootView, id);
      if (incLayoutDataSaved == null) {
        break missingId;
      }
      LayoutDataSavedBinding binding_incLayoutDataSaved = LayoutDataSavedBinding.bind(incLayoutDataSaved);

      id = R.id.ivAddGallery;
      AppCompatImageView ivAddGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivAddGallery == null) {
        break missingId;
      }

      id = R.id.ivBackgroundImage;
      AppCompatImageView ivBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundImage == null) {
        break missingId;
      }

      id = R.id.ivBackgroundSelect;
      AppCompatImageView ivBackgroundSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundSelect == null) {
        break missingId;
      }

      id = R.id.ivCloseBackground;
      AppCompatImageView ivCloseBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBackground == null) {
        break missingId;
      }

      id = R.id.ivCloseMicrophone;
      AppCompatImageView ivCloseMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMicrophone == null) {
        break missingId;
      }

      id = R.id.ivCloseRecordingDialog;
      AppCompatImageView ivCloseRecordingDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRecordingDialog == null) {
        break missingId;
      }

      id = R.id.ivColorBrownishOrange;
      AppCompatImageView ivColorBrownishOrange = ViewBindings.findChildViewById(rootView, id);
      if (ivColorBrownishOrange == null) {
        break missingId;
      }

      id = R.id.ivColorDullGreen;
      AppCompatImageView ivColorDullGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivColorDullGreen == null) {
        break missingId;
      }

      id = R.id.ivColorFlushMahogany;
      AppCompatImageView ivColorFlushMahogany = ViewBindings.findChildViewById(rootView, id);
      if (ivColorFlushMahogany == null) {
        break missingId;
      }

      id = R.id.ivColorPicker;
      AppCompatImageView ivColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (ivColorPicker == null) {
        break missingId;
      }

      id = R.id.ivColorPrimaryDark;
      AppCompatImageView ivColorPrimaryDark = ViewBindings.findChildViewById(rootView, id);
      if (ivColorPrimaryDark == null) {
        break missingId;
      }

      id = R.id.ivColorScampi;
      AppCompatImageView ivColorScampi = ViewBindings.findChildViewById(rootView, id);
      if (ivColorScampi == null) {
        break missingId;
      }

      id = R.id.ivEditTitleBackground;
      AppCompatImageView ivEditTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTitleBackground == null) {
        break missingId;
      }

      // The local keeps the id's spelling, ivEightthImageSave, and is passed in the constructor
      // position of ivEighthImageSave.
      id = R.id.ivEightthImageSave;
      AppCompatImageView ivEightthImageSave = ViewBindings.findChildViewById(rootView, id);
      if (ivEightthImageSave == null) {
        break missingId;
      }

      id = R.id.ivFifthImageSave;
      AppCompatImageView ivFifthImageSave = ViewBindings.findChildViewById(rootView, id);
      if (ivFifthImageSave == null) {
        break missingId;
      }

      id = R.id.ivFirstImageSave;
      AppCompatImageView ivFirstImageSave = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstImageSave == null) {
        break missingId;
      }

      id = R.id.ivFourthImageSave;
      AppCompatImageView ivFourthImageSave = ViewBindings.findChildViewById(rootView, id);
      if (ivFourthImageSave == null) {
        break missingId;
      }

      id = R.id.ivInnerSideBlackBackground;
      AppCompatImageView ivInnerSideBlackBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivInnerSideBlackBackground == null) {
        break missingId;
      }

      id = R.id.ivMicrophone;
      AppCompatImageView ivMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.ivOutsideSideBlackBackground;
      AppCompatImageView ivOutsideSideBlackBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivOutsideSideBlackBackground == null) {
        break missingId;
      }

      id = R.id.ivRecordingAudio;
      AppCompatImageView ivRecordingAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingAudio == null) {
        break missingId;
      }

      id = R.id.ivSecondImageSave;
      AppCompatImageView ivSecondImageSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondImageSave == null) {
        break missingId;
      }

      id = R.id.ivSeventhImageSave;
      AppCompatImageView ivSeventhImageSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSeventhImageSave == null) {
        break missingId;
      }

      id = R.id.ivSixthImageSave;
      AppCompatImageView ivSixthImageSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSixthImageSave == null) {
        break missingId;
      }

      id = R.id.ivSpeechToText;
      AppCompatImageView ivSpeechToText = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeechToText == null) {
        break missingId;
      }

      id = R.id.ivStartRecording;
      AppCompatImageView ivStartRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivStartRecording == null) {
        break missingId;
      }

      id = R.id.ivStartSpeechToText;
      AppCompatImageView ivStartSpeechToText = ViewBindings.findChildViewById(rootView, id);
      if (ivStartSpeechToText == null) {
        break missingId;
      }

      id = R.id.ivStopRecording;
      AppCompatImageView ivStopRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivStopRecording == null) {
        break missingId;
      }

      id = R.id.ivStopSpeechToText;
      AppCompatImageView ivStopSpeechToText = ViewBindings.findChildViewById(rootView, id);
      if (ivStopSpeechToText == null) {
        break missingId;
      }

      id = R.id.ivTag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivTextAlignCenter;
      AppCompatImageView ivTextAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivTextAlignCenter == null) {
        break missingId;
      }

      id = R.id.ivTextAlignLeft;
      AppCompatImageView ivTextAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTextAlignLeft == null) {
        break missingId;
      }

      id = R.id.ivTextAlignRight;
      AppCompatImageView ivTextAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTextAlignRight == null) {
        break missingId;
      }

      id = R.id.ivTextBold;
      AppCompatImageView ivTextBold = ViewBindings.findChildViewById(rootView, id);
      if (ivTextBold == null) {
        break missingId;
      }

      id = R.id.ivTextColor;
      AppCompatImageView ivTextColor = ViewBindings.findChildViewById(rootView, id);
      if (ivTextColor == null) {
        break missingId;
      }

      id = R.id.ivTextDesign;
      AppCompatImageView ivTextDesign = ViewBindings.findChildViewById(rootView, id);
      if (ivTextDesign == null) {
        break missingId;
      }

      id = R.id.ivTextItalic;
      AppCompatImageView ivTextItalic = ViewBindings.findChildViewById(rootView, id);
      if (ivTextItalic == null) {
        break missingId;
      }

      id = R.id.ivTextSelect;
      AppCompatImageView ivTextSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTextSelect == null) {
        break missingId;
      }

      id = R.id.ivTextStrikeThrough;
      AppCompatImageView ivTextStrikeThrough = ViewBindings.findChildViewById(rootView, id);
      if (ivTextStrikeThrough == null) {
        break missingId;
      }

      id = R.id.ivTextType;
      AppCompatImageView ivTextType = ViewBindings.findChildViewById(rootView, id);
      if (ivTextType == null) {
        break missingId;
      }

      id = R.id.ivTextTypeIcon;
      AppCompatImageView ivTextTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTextTypeIcon == null) {
        break missingId;
      }

      id = R.id.ivTextUnderline;
      AppCompatImageView ivTextUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivTextUnderline == null) {
        break missingId;
      }

      id = R.id.ivThirdImageSave;
      AppCompatImageView ivThirdImageSave = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdImageSave == null) {
        break missingId;
      }

      id = R.id.laRecordingAudio;
      LottieAnimationView laRecordingAudio = ViewBindings.findChildViewById(rootView, id);
      if (laRecordingAudio == null) {
        break missingId;
      }

      id = R.id.laStartRecording;
      LottieAnimationView laStartRecording = ViewBindings.findChildViewById(rootView, id);
      if (laStartRecording == null) {
        break missingId;
      }

      id = R.id.llTools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rlMainContentLayout;
      RelativeLayout rlMainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMainContentLayout == null) {
        break missingId;
      }

      id = R.id.rlStartRecording;
      RelativeLayout rlStartRecording = ViewBindings.findChildViewById(rootView, id);
      if (rlStartRecording == null) {
        break missingId;
      }

      id = R.id.rlTextType;
      RelativeLayout rlTextType = ViewBindings.findChildViewById(rootView, id);
      if (rlTextType == null) {
        break missingId;
      }

      id = R.id.rvCreateDiary;
      // CustomRecyclerView is the declared type, so the layout must use that class or a subclass
      // of it for rvCreateDiary.
      CustomRecyclerView rvCreateDiary = ViewBindings.findChildViewById(rootView, id);
      if (rvCreateDiary == null) {
        break missingId;
      }

      id = R.id.svBackgroundImage;
      ScrollView svBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (svBackgroundImage == null) {
        break missingId;
      }

      id = R.id.svFont;
      HorizontalScrollView svFont = ViewBindings.findChildViewById(rootView, id);
      if (svFont == null) {
        break missingId;
      }

      id = R.id.svTextColor;
      HorizontalScrollView svTextColor = ViewBindings.findChildViewById(rootView, id);
      if (svTextColor == null) {
        break missingId;
      }

      id = R.id.svTextDesign;
      HorizontalScrollView svTextDesign = ViewBindings.findChildViewById(rootView, id);
      if (svTextDesign == null) {
        break missingId;
      }

      // The toolbar is found by id tbCreateNote and wrapped in a SearchToolbarBinding, which is
      // stored in the field toolbarBinding. It is looked up here, between svTextDesign and
      // tgDiary, by the alphabetical place of its id rather than its field name.
      id = R.id.tbCreateNote;
      View tbCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (tbCreateNote == null) {
        break missingId;
      }
      // As with the data-saved include, this nested binding exists before the remaining lookups
      // run and is dropped if any of them fails.
      SearchToolbarBinding binding_tbCreateNote = SearchToolbarBinding.bind(tbCreateNote);

      id = R.id.tgDiary;
      TagGroup tgDiary = ViewBindings.findChildViewById(rootView, id);
      if (tgDiary == null) {
        break missingId;
      }

      id = R.id.tvBackground;
      AppCompatTextView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvIndieFlowerFont;
      AppCompatTextView tvIndieFlowerFont = ViewBindings.findChildViewById(rootView, id);
      if (tvIndieFlowerFont == null) {
        break missingId;
      }

      id = R.id.tvOutFitFont;
      AppCompatTextView tvOutFitFont = ViewBindings.findChildViewById(rootView, id);
      if (tvOutFitFont == null) {
        break missingId;
      }

      id = R.id.tvRecordingAudio;
      AppCompatTextView tvRecordingAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingAudio == null) {
        break missingId;
      }

      id = R.id.tvRobotoFont;
      AppCompatTextView tvRobotoFont = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotoFont == null) {
        break missingId;
      }

      id = R.id.tvSpeechToText;
      AppCompatTextView tvSpeechToText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechToText == null) {
        break missingId;
      }

      id = R.id.tvStartRecordingContent;
      AppCompatTextView tvStartRecordingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRecordingContent == null) {
        break missingId;
      }

      id = R.id.tvTangerineFont;
      AppCompatTextView tvTangerineFont = ViewBindings.findChildViewById(rootView, id);
      if (tvTangerineFont == null) {
        break missingId;
      }

      id = R.id.tvTextEdit;
      AppCompatTextView tvTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEdit == null) {
        break missingId;
      }

      id = R.id.tvUbuntuFont;
      AppCompatTextView tvUbuntuFont = ViewBindings.findChildViewById(rootView, id);
      if (tvUbuntuFont == null) {
        // This is the last required lookup. Reaching the return means all of them succeeded; a
        // null at any earlier step skips it.
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, with the two binding
      // objects in place of their views. The cast of rootView here is where a non-RelativeLayout
      // root fails.
      return new CreateNoteBinding((RelativeLayout) rootView, chronometer, cvEighthImageBackground,
          cvFifthImageBackground, cvFirstImageBackground, cvFourthImageBackground,
          cvSecondImageBackground, cvSeventhImageBackground, cvSixthImageBackground,
          cvThirdImageBackground, edtTitle, emptyView, binding_incLayoutDataSaved, ivAddGallery,
          ivBackgroundImage, ivBackgroundSelect, ivCloseBackground, ivCloseMicrophone,
          ivCloseRecordingDialog, ivColorBrownishOrange, ivColorDullGreen, ivColorFlushMahogany,
          ivColorPicker, ivColorPrimaryDark, ivColorScampi, ivEditTitleBackground,
          ivEightthImageSave, ivFifthImageSave, ivFirstImageSave, ivFourthImageSave,
          ivInnerSideBlackBackground, ivMicrophone, ivOutsideSideBlackBackground, ivRecordingAudio,
          ivSecondImageSave, ivSeventhImageSave, ivSixthImageSave, ivSpeechToText,
          ivStartRecording, ivStartSpeechToText, ivStopRecording, ivStopSpeechToText, ivTag,
          ivTextAlignCenter, ivTextAlignLeft, ivTextAlignRight, ivTextBold, ivTextColor,
          ivTextDesign, ivTextItalic, ivTextSelect, ivTextStrikeThrough, ivTextType, ivTextTypeIcon,
          ivTextUnderline, ivThirdImageSave, laRecordingAudio, laStartRecording, llTools, llTop,
          rlMainContentLayout, rlStartRecording, rlTextType, rvCreateDiary, svBackgroundImage,
          svFont, svTextColor, svTextDesign, binding_tbCreateNote, tgDiary, tvBackground, tvDate,
          tvIndieFlowerFont, tvOutFitFont, tvRecordingAudio, tvRobotoFont, tvSpeechToText,
          tvStartRecordingContent, tvTangerineFont, tvTextEdit, tvUbuntuFont);
    }
    // id is the value set just before the failed lookup. getResourceName turns it into the
    // package:type/entry form, so a missing ivTag gives a name ending in id/ivTag. If id does not
    // exist in the resources at all, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, for example "Missing required
    // view with ID: " followed by a name ending in id/ivTag. No partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
