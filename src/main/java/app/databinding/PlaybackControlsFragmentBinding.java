/*
 * Declares the abstract binding for the playback controls layout. It holds a final reference to
 * each view the layout exposes, plus two bindable variables, the controls listener and the view
 * model, whose setters a concrete subclass implements. The subclass's constructor locates the
 * views and hands them to this constructor in its fixed parameter order. The static inflate
 * methods inflate the playback_controls_fragment layout through the data binding library and
 * return the binding created for it, typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.res.LayoutIds;
import pl.draribex.mobile.tv.ui.PlaybackProgressSeekBar;
import pl.draribex.mobile.tv.ui.gui.playback2.controls.PlaybackControlsFragment;
import pl.draribex.mobile.tv.ui.gui.playback2.controls.PlaybackControlsViewModel;
import pl.draribex.mobile.tv.ui.live.LiveDetailsView;
import pl.draribex.mobile.tv.ui.rating.RatingAndAdvisorListView;
import pl.galverex.androidtv.catalog.ui.BadgeView;
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView;

public abstract class PlaybackControlsFragmentBinding extends ViewDataBinding {
  /**
   * Target of PlaybackScreenBinding's button click listeners. It is written by
   * setControlsListener, which also marks the listeners for rebinding; a null value leaves the
   * buttons without click handlers after the next pass.
   */
  public PlaybackControlsFragment mControlsListener;

  /**
   * Supplies the details LiveData that drives the title, description, metadata and badge views in
   * PlaybackScreenBinding. It is replaced through setViewModel so that a rebind is scheduled.
   */
  public PlaybackControlsViewModel mViewModel;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final View obmeVexBackground;

  @NonNull
  public final NLineHorizontalGridView obmeVexSection;

  @NonNull
  public final AppCompatTextView watchAlsoText;

  @NonNull
  public final AppCompatTextView currentTimeText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final MaterialButton exitButton;

  @NonNull
  public final LiveDetailsView liveDetailsView;

  @NonNull
  public final AppCompatTextView metadataText;

  @NonNull
  public final MaterialButton nextEpisodeButton;

  @NonNull
  public final MaterialButton rewindButton;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so one call can
   * show or hide those controls together.
   */
  @NonNull
  public final Group groupControls;

  @NonNull
  public final PlaybackProgressSeekBar playbackProgressBar;

  @NonNull
  public final RatingAndAdvisorListView ratingAndAdvisorListView;

  @NonNull
  public final ImageView recommendationBackground;

  @NonNull
  public final MaterialButton forwardButton;

  @NonNull
  public final MaterialButton endCreditsButton;

  @NonNull
  public final MaterialButton skipIntroButton;

  /**
   * Each stripe image is paired with the MaterialCardView container declared next to it, and the
   * constructor receives them in the same image-then-container order.
   */
  @NonNull
  public final AppCompatImageView stripeCenter;

  @NonNull
  public final MaterialCardView stripeCenterContainer;

  @NonNull
  public final AppCompatImageView stripeLeft;

  @NonNull
  public final MaterialCardView stripeLeftContainer;

  @NonNull
  public final AppCompatImageView stripeOuterLeft;

  @NonNull
  public final MaterialCardView stripeOuterLeftContainer;

  @NonNull
  public final AppCompatImageView stripeOuterRight;

  @NonNull
  public final MaterialCardView stripeOuterRightContainer;

  @NonNull
  public final AppCompatImageView stripeRight;

  @NonNull
  public final MaterialCardView stripeRightContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final AppCompatTextView totalTimeText;

  @NonNull
  public final MaterialButton watchToEndButton;

  @NonNull
  public final AppCompatTextView recommendationsLabel;

  @NonNull
  public final MaterialButton playPauseButton;

  @NonNull
  public final MaterialButton settingsButton;

  /**
   * Each argument must match its field by position. Many parameters share a type, such as the
   * MaterialButton ones, so a swapped pair still compiles but binds the wrong view.
   */
  public PlaybackControlsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, BadgeView badgeView, View obmeVexBackground,
      NLineHorizontalGridView obmeVexSection, AppCompatTextView watchAlsoText,
      AppCompatTextView currentTimeText, AppCompatTextView descriptionText, MaterialButton exitButton,
      LiveDetailsView liveDetailsView, AppCompatTextView metadataText, MaterialButton nextEpisodeButton,
      MaterialButton rewindButton, Group groupControls, PlaybackProgressSeekBar playbackProgressBar,
      RatingAndAdvisorListView ratingAndAdvisorListView, ImageView recommendationBackground,
      MaterialButton forwardButton, MaterialButton endCreditsButton, MaterialButton skipIntroButton,
      AppCompatImageView stripeCenter, MaterialCardView stripeCenterContainer,
      AppCompatImageView stripeLeft, MaterialCardView stripeLeftContainer,
      AppCompatImageView stripeOuterLeft, MaterialCardView stripeOuterLeftContainer,
      AppCompatImageView stripeOuterRight, MaterialCardView stripeOuterRightContainer,
      AppCompatImageView stripeRight, MaterialCardView stripeRightContainer,
      AppCompatTextView titleText, AppCompatImageView titleImage, AppCompatTextView totalTimeText,
      MaterialButton watchToEndButton, AppCompatTextView recommendationsLabel,
      MaterialButton playPauseButton, MaterialButton settingsButton) {
    // _localFieldCount tells the base class how many observable fields the subclass may register;
    // PlaybackScreenBinding passes 1 for its details LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.badgeView = badgeView;
    this.obmeVexBackground = obmeVexBackground;
    this.obmeVexSection = obmeVexSection;
    this.watchAlsoText = watchAlsoText;
    this.currentTimeText = currentTimeText;
    this.descriptionText = descriptionText;
    this.exitButton = exitButton;
    this.liveDetailsView = liveDetailsView;
    this.metadataText = metadataText;
    this.nextEpisodeButton = nextEpisodeButton;
    this.rewindButton = rewindButton;
    this.groupControls = groupControls;
    this.playbackProgressBar = playbackProgressBar;
    this.ratingAndAdvisorListView = ratingAndAdvisorListView;
    this.recommendationBackground = recommendationBackground;
    this.forwardButton = forwardButton;
    this.endCreditsButton = endCreditsButton;
    this.skipIntroButton = skipIntroButton;
    this.stripeCenter = stripeCenter;
    this.stripeCenterContainer = stripeCenterContainer;
    this.stripeLeft = stripeLeft;
    this.stripeLeftContainer = stripeLeftContainer;
    this.stripeOuterLeft = stripeOuterLeft;
    this.stripeOuterLeftContainer = stripeOuterLeftContainer;
    this.stripeOuterRight = stripeOuterRight;
    this.stripeOuterRightContainer = stripeOuterRightContainer;
    this.stripeRight = stripeRight;
    this.stripeRightContainer = stripeRightContainer;
    this.titleText = titleText;
    this.titleImage = titleImage;
    this.totalTimeText = totalTimeText;
    this.watchToEndButton = watchToEndButton;
    this.recommendationsLabel = recommendationsLabel;
    this.playPauseButton = playPauseButton;
    this.settingsButton = settingsButton;
  }

  /**
   * PlaybackScreenBinding's implementation stores the value, marks its own dirty bit, notifies the
   * property change and requests a rebind.
   */
  public abstract void setControlsListener(@Nullable PlaybackControlsFragment controlsListener);

  /**
   * Implemented the same way with a separate dirty bit, so the details views are refreshed from
   * the new model on the next pass.
   */
  public abstract void setViewModel(@Nullable PlaybackControlsViewModel viewModel);

  /**
   * Uses the default binding component set on DataBindingUtil, which is null when none was set.
   */
  public static PlaybackControlsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackControlsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal adds the inflated layout to root only when attachToRoot is true, and casts
    // the binding the library produces to this type.
    return ViewDataBinding.<PlaybackControlsFragmentBinding>inflateInternal(inflater,
        LayoutIds.playback_controls_fragment, root, attachToRoot, bindingComponent);
  }
}
