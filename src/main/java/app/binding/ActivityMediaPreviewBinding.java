/*
 * Binds the activity_media_preview layout: three image views, a VideoView, an included banner and
 * an included toolbar under a RelativeLayout root. inflate builds the view tree and delegates to
 * bind. bind resolves the children in the order pause, play, image, banner, toolbar, video and
 * reports the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;

import com.evmerel.digitaldiary.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMediaPreviewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView pauseDiaryVideo;

  public final AppCompatImageView playDiaryVideo;

  public final AppCompatImageView previewDiaryImage;

  /**
   * Built from the view found under rlMediaPreviewScreenBannerAds; its adsContainer is that same
   * view.
   */
  public final AdsBannerBinding bannerAds;

  public final SearchToolbarBinding toolbar;

  public final VideoView previewDiaryVideo;

  /**
   * Private: instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityMediaPreviewBinding(RelativeLayout rootView,
      AppCompatImageView pauseDiaryVideo, AppCompatImageView playDiaryVideo,
      AppCompatImageView previewDiaryImage, AdsBannerBinding bannerAds,
      SearchToolbarBinding toolbar, VideoView previewDiaryVideo) {
    this.rootView = rootView;
    this.pauseDiaryVideo = pauseDiaryVideo;
    this.playDiaryVideo = playDiaryVideo;
    this.previewDiaryImage = previewDiaryImage;
    this.bannerAds = bannerAds;
    this.toolbar = toolbar;
    this.previewDiaryVideo = previewDiaryVideo;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a parent at inflate time, and nothing
   * is attached.
   */
  public static ActivityMediaPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMediaPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_media_preview, parent, false);
    // Attaching by hand keeps bind working on the inflated root; a null parent with attachToParent
    // true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMediaPreviewBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivPauseDiaryVideo;
      AppCompatImageView pauseDiaryVideo = ViewBindings.findChildViewById(rootView, id);
      if (pauseDiaryVideo == null) {
        break missingId;
      }

      id = R.id.ivPlayDiaryVideo;
      AppCompatImageView playDiaryVideo = ViewBindings.findChildViewById(rootView, id);
      if (playDiaryVideo == null) {
        break missingId;
      }

      id = R.id.ivPreviewDiaryImage;
      AppCompatImageView previewDiaryImage = ViewBindings.findChildViewById(rootView, id);
      if (previewDiaryImage == null) {
        break missingId;
      }

      id = R.id.rlMediaPreviewScreenBannerAds;
      View rlMediaPreviewScreenBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaPreviewScreenBannerAds == null) {
        break missingId;
      }
      // If a later lookup fails, this nested binding is simply dropped along with the rest when
      // the exception is thrown.
      AdsBannerBinding bannerAds = AdsBannerBinding.bind(rlMediaPreviewScreenBannerAds);

      id = R.id.tbPreview;
      View tbPreview = ViewBindings.findChildViewById(rootView, id);
      if (tbPreview == null) {
        break missingId;
      }
      SearchToolbarBinding toolbar = SearchToolbarBinding.bind(tbPreview);

      id = R.id.vvPreviewDiaryVideo;
      VideoView previewDiaryVideo = ViewBindings.findChildViewById(rootView, id);
      if (previewDiaryVideo == null) {
        break missingId;
      }

      // Example: with all six views present the constructor receives the root cast to
      // RelativeLayout and the six results in declaration order; if vvPreviewDiaryVideo is
      // missing, id holds R.id.vvPreviewDiaryVideo instead.
      return new ActivityMediaPreviewBinding((RelativeLayout) rootView, pauseDiaryVideo,
          playDiaryVideo, previewDiaryImage, bannerAds, toolbar, previewDiaryVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
