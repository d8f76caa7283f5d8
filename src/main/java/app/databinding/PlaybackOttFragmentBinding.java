package app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import pl.draribex.mobile.tv.ui.gui.core.CoreCircularProgressBar;
import pl.draribex.mobile.tv.ui.gui.playback2.ott.settings.TvpPlayerSettingsView;

/**
 * Abstract binding for the playback2_ott_fragment layout. It holds only view references and
 * declares no variables or setters.
 */
public abstract class PlaybackOttFragmentBinding extends ViewDataBinding {
  public final AppCompatTextView adSkipText;
  public final AppCompatTextView adTimeText;
  public final AppCompatTextView audioTrackText;
  public final AppCompatTextView bannerText;
  public final AppCompatTextView bufferingText;
  public final ConstraintLayout contentLayout;
  public final AppCompatTextView channelNameText;
  public final AppCompatTextView channelNumberText;
  public final AppCompatTextView elapsedTimeText;
  public final AppCompatTextView errorMessageText;
  public final AppCompatTextView errorRetryText;
  public final AppCompatTextView errorTitleText;
  public final LinearLayoutCompat settingsLayout;
  /**
   * Visibility set on a ConstraintLayout Group applies to every view the group references.
   */
  public final Group liveGroup;
  public final AppCompatTextView nextEpisodeText;
  public final AppCompatTextView nextEpisodeTitleText;
  public final CoreCircularProgressBar loadingProgressBar;
  public final AppCompatTextView qualityText;
  public final AppCompatTextView programDescriptionText;
  public final AppCompatTextView programTimeText;
  public final AppCompatTextView remainingTimeText;
  public final MaterialButton retryButton;
  public final AppCompatTextView seekBackText;
  public final AppCompatTextView seekForwardText;
  public final AppCompatTextView settingsAudioText;
  public final AppCompatTextView settingsBackText;
  public final TvpPlayerSettingsView settingsView;
  public final AppCompatTextView settingsCloseText;
  public final AppCompatTextView hintText;
  public final AppCompatTextView settingsQualityText;
  public final AppCompatTextView settingsSpeedText;
  public final AppCompatTextView settingsSubtitleText;
  public final AppCompatTextView settingsTitleText;
  public final AppCompatTextView speedText;
  public final SubtitleView subtitleView;
  public final AppCompatTextView programTitleText;
  public final AppCompatTextView statusText;
  public final AppCompatTextView subtitleTrackText;
  public final Group vodGroup;
  public final AppCompatTextView watermarkLabelText;
  public final AppCompatTextView watermarkText;
  public final SurfaceView videoSurface;

  /**
   * The parameter order differs from the field order, and most parameters share the type
   * AppCompatTextView. A subclass passing views by position can swap two text views with no
   * compile error, so keep the call site and this list in step.
   */
  public PlaybackOttFragmentBinding(Object obj, View view, int i, AppCompatTextView channelNameText, AppCompatTextView channelNumberText, AppCompatTextView programTitleText, AppCompatTextView programTimeText, AppCompatTextView programDescriptionText, AppCompatTextView audioTrackText, AppCompatTextView subtitleTrackText, AppCompatTextView qualityText, AppCompatTextView speedText, MaterialButton retryButton, AppCompatTextView seekBackText, AppCompatTextView seekForwardText, AppCompatTextView elapsedTimeText, AppCompatTextView remainingTimeText, ConstraintLayout contentLayout, Group liveGroup, Group vodGroup, CoreCircularProgressBar loadingProgressBar, LinearLayoutCompat settingsLayout, TvpPlayerSettingsView settingsView, AppCompatTextView settingsTitleText, AppCompatTextView settingsAudioText, AppCompatTextView settingsSubtitleText, AppCompatTextView settingsQualityText, AppCompatTextView settingsSpeedText, AppCompatTextView settingsBackText, AppCompatTextView settingsCloseText, AppCompatTextView errorTitleText, AppCompatTextView errorMessageText, AppCompatTextView errorRetryText, AppCompatTextView bannerText, SubtitleView subtitleView, AppCompatTextView adTimeText, AppCompatTextView adSkipText, AppCompatTextView nextEpisodeText, AppCompatTextView nextEpisodeTitleText, AppCompatTextView watermarkText, AppCompatTextView watermarkLabelText, SurfaceView videoSurface, AppCompatTextView bufferingText, AppCompatTextView statusText, AppCompatTextView hintText) {
    // The int is the local observable field count handed to ViewDataBinding.
    super(obj, view, i);
    this.channelNameText = channelNameText;
    this.channelNumberText = channelNumberText;
    this.programTitleText = programTitleText;
    this.programTimeText = programTimeText;
    this.programDescriptionText = programDescriptionText;
    this.audioTrackText = audioTrackText;
    this.subtitleTrackText = subtitleTrackText;
    this.qualityText = qualityText;
    this.speedText = speedText;
    this.retryButton = retryButton;
    this.seekBackText = seekBackText;
    this.seekForwardText = seekForwardText;
    this.elapsedTimeText = elapsedTimeText;
    this.remainingTimeText = remainingTimeText;
    this.contentLayout = contentLayout;
    this.liveGroup = liveGroup;
    this.vodGroup = vodGroup;
    this.loadingProgressBar = loadingProgressBar;
    this.settingsLayout = settingsLayout;
    this.settingsView = settingsView;
    this.settingsTitleText = settingsTitleText;
    this.settingsAudioText = settingsAudioText;
    this.settingsSubtitleText = settingsSubtitleText;
    this.settingsQualityText = settingsQualityText;
    this.settingsSpeedText = settingsSpeedText;
    this.settingsBackText = settingsBackText;
    this.settingsCloseText = settingsCloseText;
    this.errorTitleText = errorTitleText;
    this.errorMessageText = errorMessageText;
    this.errorRetryText = errorRetryText;
    this.bannerText = bannerText;
    this.subtitleView = subtitleView;
    this.adTimeText = adTimeText;
    this.adSkipText = adSkipText;
    this.nextEpisodeText = nextEpisodeText;
    this.nextEpisodeTitleText = nextEpisodeTitleText;
    this.watermarkText = watermarkText;
    this.watermarkLabelText = watermarkLabelText;
    this.videoSurface = videoSurface;
    this.bufferingText = bufferingText;
    this.statusText = statusText;
    this.hintText = hintText;
  }

  /**
   * Same as the four-argument form, using the default component.
   */
  public static PlaybackOttFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackOttFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
    // The cast holds only if the binding generated for this layout extends this class. With
    // attachToParent true, the inflated root is added to viewGroup.
    return (PlaybackOttFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.playback2_ott_fragment, viewGroup, attachToParent, bindingComponent);
  }
}
