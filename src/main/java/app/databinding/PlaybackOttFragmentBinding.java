/*
 * Abstract data binding for an OTT playback screen. It exposes the video SurfaceView, an ExoPlayer
 * SubtitleView, a loading indicator, close and settings buttons, a settings panel, and a container
 * of label and value text views for audio, video, subtitle, programme and position data. All 43
 * views arrive through the constructor and are stored once, with no logic of their own. The
 * inflate overloads load playback2_ott_fragment through ViewDataBinding.inflateInternal and cast
 * the result, which is an instance of a concrete subclass.
 */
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

public abstract class PlaybackOttFragmentBinding extends ViewDataBinding {
  /**
   * Most value views, such as allProgrammes, have a matching Label view. The audio, subtitle and
   * video title fields stand alone.
   */
  public final AppCompatTextView allProgrammes;
  public final AppCompatTextView allProgrammesLabel;
  public final AppCompatTextView audioBitrate;
  public final AppCompatTextView audioBitrateLabel;
  public final AppCompatTextView audioId;
  public final AppCompatTextView audioIdLabel;
  public final AppCompatTextView audioLang;
  public final AppCompatTextView audioLangLabel;
  public final AppCompatTextView audioTitle;
  public final MaterialButton closeButton;
  public final AppCompatTextView currentProgramme;
  public final AppCompatTextView currentProgrammeLabel;
  public final AppCompatTextView defaultPosition;
  public final AppCompatTextView defaultPositionLabel;
  public final ConstraintLayout diagnosticDataContainer;
  /**
   * A ConstraintLayout Group holds no views of its own. Setting its visibility applies to every
   * view it references, so each of these two groups toggles a set of views together.
   */
  public final Group liveEpgTrackingInfo;
  public final Group liveInfo;
  public final CoreCircularProgressBar loadingProgress;
  public final LinearLayoutCompat playbackSettingsContainer;
  public final TvpPlayerSettingsView playbackSettingsView;
  public final AppCompatTextView playerPosition;
  public final AppCompatTextView playerPositionLabel;
  public final AppCompatTextView positionInProgramme;
  public final AppCompatTextView positionInProgrammeLabel;
  public final AppCompatTextView streamPosition;
  public final AppCompatTextView streamPositionLabel;
  public final AppCompatTextView subtitleId;
  public final AppCompatTextView subtitleIdLabel;
  public final AppCompatTextView subtitleLang;
  public final AppCompatTextView subtitleLangLabel;
  public final AppCompatTextView subtitleTitle;
  /**
   * ExoPlayer's view that draws subtitle cues, held apart from videoSurface.
   */
  public final SubtitleView subtitleView;
  public final AppCompatTextView videoBitrate;
  public final AppCompatTextView videoBitrateLabel;
  public final AppCompatTextView videoId;
  public final AppCompatTextView videoIdLabel;
  public final AppCompatTextView videoResolution;
  public final AppCompatTextView videoResolutionLabel;
  /**
   * A SurfaceView renders on its own surface, which becomes usable only once its holder reports
   * that the surface was created.
   */
  public final SurfaceView videoSurface;
  public final AppCompatTextView videoTitle;
  public final AppCompatTextView windowStart;
  public final AppCompatTextView windowStartLabel;
  public final MaterialButton settingsButton;

  /**
   * The parameters follow the layout's ids in alphabetical order (settingsButton last), and most
   * share the type AppCompatTextView. A subclass passing views by position can swap two text views with no
   * compile error, so keep the call site and this list in step.
   */
  public PlaybackOttFragmentBinding(Object obj, View view, int i, AppCompatTextView allProgrammes, AppCompatTextView allProgrammesLabel, AppCompatTextView audioBitrate, AppCompatTextView audioBitrateLabel, AppCompatTextView audioId, AppCompatTextView audioIdLabel, AppCompatTextView audioLang, AppCompatTextView audioLangLabel, AppCompatTextView audioTitle, MaterialButton closeButton, AppCompatTextView currentProgramme, AppCompatTextView currentProgrammeLabel, AppCompatTextView defaultPosition, AppCompatTextView defaultPositionLabel, ConstraintLayout diagnosticDataContainer, Group liveEpgTrackingInfo, Group liveInfo, CoreCircularProgressBar loadingProgress, LinearLayoutCompat playbackSettingsContainer, TvpPlayerSettingsView playbackSettingsView, AppCompatTextView playerPosition, AppCompatTextView playerPositionLabel, AppCompatTextView positionInProgramme, AppCompatTextView positionInProgrammeLabel, AppCompatTextView streamPosition, AppCompatTextView streamPositionLabel, AppCompatTextView subtitleId, AppCompatTextView subtitleIdLabel, AppCompatTextView subtitleLang, AppCompatTextView subtitleLangLabel, AppCompatTextView subtitleTitle, SubtitleView subtitleView, AppCompatTextView videoBitrate, AppCompatTextView videoBitrateLabel, AppCompatTextView videoId, AppCompatTextView videoIdLabel, AppCompatTextView videoResolution, AppCompatTextView videoResolutionLabel, SurfaceView videoSurface, AppCompatTextView videoTitle, AppCompatTextView windowStart, AppCompatTextView windowStartLabel, MaterialButton settingsButton) {
    // The int passed up is the number of observable local fields that ViewDataBinding tracks for
    // the concrete binding.
    super(obj, view, i);
    // Each argument is stored under the field of the same name. Nothing is checked for null here,
    // so a missing view surfaces only when it is used.
    this.allProgrammes = allProgrammes;
    this.allProgrammesLabel = allProgrammesLabel;
    this.audioBitrate = audioBitrate;
    this.audioBitrateLabel = audioBitrateLabel;
    this.audioId = audioId;
    this.audioIdLabel = audioIdLabel;
    this.audioLang = audioLang;
    this.audioLangLabel = audioLangLabel;
    this.audioTitle = audioTitle;
    this.closeButton = closeButton;
    this.currentProgramme = currentProgramme;
    this.currentProgrammeLabel = currentProgrammeLabel;
    this.defaultPosition = defaultPosition;
    this.defaultPositionLabel = defaultPositionLabel;
    this.diagnosticDataContainer = diagnosticDataContainer;
    this.liveEpgTrackingInfo = liveEpgTrackingInfo;
    this.liveInfo = liveInfo;
    this.loadingProgress = loadingProgress;
    this.playbackSettingsContainer = playbackSettingsContainer;
    this.playbackSettingsView = playbackSettingsView;
    this.playerPosition = playerPosition;
    this.playerPositionLabel = playerPositionLabel;
    this.positionInProgramme = positionInProgramme;
    this.positionInProgrammeLabel = positionInProgrammeLabel;
    this.streamPosition = streamPosition;
    this.streamPositionLabel = streamPositionLabel;
    this.subtitleId = subtitleId;
    this.subtitleIdLabel = subtitleIdLabel;
    this.subtitleLang = subtitleLang;
    this.subtitleLangLabel = subtitleLangLabel;
    this.subtitleTitle = subtitleTitle;
    this.subtitleView = subtitleView;
    this.videoBitrate = videoBitrate;
    this.videoBitrateLabel = videoBitrateLabel;
    this.videoId = videoId;
    this.videoIdLabel = videoIdLabel;
    this.videoResolution = videoResolution;
    this.videoResolutionLabel = videoResolutionLabel;
    this.videoSurface = videoSurface;
    this.videoTitle = videoTitle;
    this.windowStart = windowStart;
    this.windowStartLabel = windowStartLabel;
    this.settingsButton = settingsButton;
  }

  /**
   * With attachToParent false, viewGroup only supplies layout parameters and the caller must add
   * the root view itself.
   */
  public static PlaybackOttFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackOttFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
    // The cast holds because inflateInternal builds the binding that the data binding mapper
    // associates with this layout id. Pointing it at another layout would fail at this cast.
    return (PlaybackOttFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.playback2_ott_fragment, viewGroup, attachToParent, bindingComponent);
  }
}
