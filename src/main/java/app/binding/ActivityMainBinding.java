/*
 * Binds the activity_main layout: a DrawerLayout root with an included main screen, a
 * NavigationView and seven text views whose ids carry the tvNavigation prefix. bind first takes
 * the root itself as drawerLayout, then hands the included view to MainScreenBinding.bind, so a
 * complete ActivityMainBinding also carries a fully checked MainScreenBinding. Any missing id,
 * whether in this layout or inside the main screen, ends in a NullPointerException that names that
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.evmerel.digitaldiary.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
  private final DrawerLayout rootView;

  /**
   * Same object as the value getRoot returns.
   */
  public final DrawerLayout drawerLayout;

  /**
   * Binding for the view with id incMainScreen, built by MainScreenBinding.bind.
   */
  public final MainScreenBinding mainScreen;

  public final NavigationView navigationView;

  public final AppCompatTextView buyAdFreeVersion;

  public final AppCompatTextView checkUpdate;

  public final AppCompatTextView licenceAndCredit;

  public final AppCompatTextView privacyPolicy;

  public final AppCompatTextView rateApp;

  public final AppCompatTextView shareApp;

  public final AppCompatTextView userConsent;

  private ActivityMainBinding(DrawerLayout rootView,
      DrawerLayout drawerLayout, MainScreenBinding mainScreen,
      NavigationView navigationView, AppCompatTextView buyAdFreeVersion,
      AppCompatTextView checkUpdate, AppCompatTextView licenceAndCredit,
      AppCompatTextView privacyPolicy, AppCompatTextView rateApp,
      AppCompatTextView shareApp, AppCompatTextView userConsent) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.mainScreen = mainScreen;
    this.navigationView = navigationView;
    this.buyAdFreeVersion = buyAdFreeVersion;
    this.checkUpdate = checkUpdate;
    this.licenceAndCredit = licenceAndCredit;
    this.privacyPolicy = privacyPolicy;
    this.rateApp = rateApp;
    this.shareApp = shareApp;
    this.userConsent = userConsent;
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case so the returned view is the DrawerLayout itself; with
    // true the inflater would return parent instead, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is not looked up by id, because ViewBindings.findChildViewById searches only the
      // descendants. It is cast directly, and a root that is not a DrawerLayout throws
      // ClassCastException before any lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.incMainScreen;
      View incMainScreen = ViewBindings.findChildViewById(rootView, id);
      if (incMainScreen == null) {
        break missingId;
      }
      // Runs the main screen's own lookups now; a missing view in that layout throws from inside
      // MainScreenBinding.bind with that view's id, not one from this class.
      MainScreenBinding mainScreen = MainScreenBinding.bind(incMainScreen);

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tvNavigationBuyAdFreeVersion;
      AppCompatTextView buyAdFreeVersion = ViewBindings.findChildViewById(rootView, id);
      if (buyAdFreeVersion == null) {
        break missingId;
      }

      id = R.id.tvNavigationCheckUpdate;
      AppCompatTextView checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.tvNavigationLicenceAndCredit;
      AppCompatTextView licenceAndCredit = ViewBindings.findChildViewById(rootView, id);
      if (licenceAndCredit == null) {
        break missingId;
      }

      id = R.id.tvNavigationPrivacyPolicy;
      AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvNavigationRateApp;
      AppCompatTextView rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      id = R.id.tvNavigationShareApp;
      AppCompatTextView shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.tvNavigationUserConsent;
      AppCompatTextView userConsent = ViewBindings.findChildViewById(rootView, id);
      if (userConsent == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, mainScreen,
          navigationView, buyAdFreeVersion, checkUpdate, licenceAndCredit, privacyPolicy, rateApp,
          shareApp, userConsent);
    }
    // Example: if only tvNavigationRateApp is absent, every earlier lookup passes, id holds
    // R.id.tvNavigationRateApp and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
