/*
 * Binds the views of a toolbar layout whose root must be a Toolbar: one search EditText, eleven
 * icons, a save text and a title text. Unlike the screen bindings it has no inflate or getRoot.
 * MoreBinding, SearchDiaryWithMediaBinding, SecurityQuestionBinding and SetPasswordBinding each
 * find the toolbar view by id in their own tree, pass it to bind, and then reach its children
 * through the fields here. bind returns only an instance with every field set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.evmerel.digitaldiary.R;

public final class SearchToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatImageView allDiarySelectionIcon;

  @NonNull
  public final AppCompatImageView clearSearchIcon;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final AppCompatImageView inAppIcon;

  @NonNull
  public final AppCompatImageView mainScreenSearchIcon;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatImageView rateHomeIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatImageView searchIconMain;

  @NonNull
  public final AppCompatImageView shareIcon;

  /**
   * Not found by lookup but cast from the root passed to bind, so it always refers to the same
   * Toolbar as rootView.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView saveText;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private SearchToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatEditText searchEditText,
      @NonNull AppCompatImageView allDiarySelectionIcon,
      @NonNull AppCompatImageView clearSearchIcon, @NonNull AppCompatImageView deleteIcon,
      @NonNull AppCompatImageView editIcon, @NonNull AppCompatImageView inAppIcon,
      @NonNull AppCompatImageView mainScreenSearchIcon, @NonNull AppCompatImageView menuIcon,
      @NonNull AppCompatImageView rateHomeIcon, @NonNull AppCompatImageView searchIcon,
      @NonNull AppCompatImageView searchIconMain, @NonNull AppCompatImageView shareIcon,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView saveText,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.allDiarySelectionIcon = allDiarySelectionIcon;
    this.clearSearchIcon = clearSearchIcon;
    this.deleteIcon = deleteIcon;
    this.editIcon = editIcon;
    this.inAppIcon = inAppIcon;
    this.mainScreenSearchIcon = mainScreenSearchIcon;
    this.menuIcon = menuIcon;
    this.rateHomeIcon = rateHomeIcon;
    this.searchIcon = searchIcon;
    this.searchIconMain = searchIconMain;
    this.shareIcon = shareIcon;
    this.toolbar = toolbar;
    this.saveText = saveText;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the first absent id in the order
    // below. For example, edtDiaryData is reported ahead of ivShare if both are absent.
    missingId: {
      id = R.id.edtDiaryData;
      // If the root is not a ViewGroup at all, findChildViewById returns null here, so the error
      // names edtDiaryData.
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.ivAllDiarySelection;
      AppCompatImageView allDiarySelectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (allDiarySelectionIcon == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      AppCompatImageView clearSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.ivInApp;
      AppCompatImageView inAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (inAppIcon == null) {
        break missingId;
      }

      id = R.id.ivMainScreenSearch;
      AppCompatImageView mainScreenSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenSearchIcon == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.ivRateHome;
      AppCompatImageView rateHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateHomeIcon == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.ivSearchIconMain;
      AppCompatImageView searchIconMain = ViewBindings.findChildViewById(rootView, id);
      if (searchIconMain == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches only the root's children, not
      // the root itself. A ViewGroup root that is not a Toolbar throws ClassCastException here,
      // before tvSave and tvToolbarTitle are checked.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvSave;
      AppCompatTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // The title's id is referenced through com.module.R rather than the app's R class; the
      // lookup and failure path work the same way.
      id = com.module.R.id.tvToolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and, already cast, as toolbar, so both
      // fields share one object.
      return new SearchToolbarBinding((Toolbar) rootView, searchEditText, allDiarySelectionIcon,
          clearSearchIcon, deleteIcon, editIcon, inAppIcon, mainScreenSearchIcon, menuIcon,
          rateHomeIcon, searchIcon, searchIconMain, shareIcon, toolbar, saveText, toolbarTitle);
    }
    // The id left by the break is turned into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
