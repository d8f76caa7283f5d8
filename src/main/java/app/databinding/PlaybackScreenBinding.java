/*
 * Implements the playback controls binding. It maps 37 view slots into the parent's fields, wires
 * nine View.OnClickListener objects to the controls listener, and fills the title, description,
 * metadata and badge from the view model's details LiveData. Setters and the LiveData callback
 * only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits and updates just the groups they cover: 0x1 for a new details value, 0x2 for the
 * controls listener, 0x4 for the view model, and 0x8 for a full refresh, which also loads the
 * localized texts.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.res.BindingVariables;
import app.res.ResourceIds;
import app.res.StringIds;
import adapters.TextBinding;
import pl.draribex.mobile.tv.ui.PlaybackProgressSeekBar;
import pl.draribex.mobile.tv.ui.gui.playback2.controls.PlaybackControlsFragment;
import pl.draribex.mobile.tv.ui.gui.playback2.controls.PlaybackControlsViewModel;
import pl.draribex.mobile.tv.ui.live.LiveDetailsView;
import pl.draribex.mobile.tv.ui.model.PlayerDescriptionUiModel;
import pl.draribex.mobile.tv.ui.rating.RatingAndAdvisorListView;
import pl.draribex.mobile.tv.utils.HtmlTextConverterKt;
import pl.draribex.mobile.tv.utils.binding.TextBindingsKt;
import pl.galverex.androidtv.catalog.ui.BadgeView;
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView;
import pl.galverex.androidtv.catalog.utils.binding.ImageBindingsKt;
import ui.preview.AvailabilityStatus;

public class PlaybackScreenBinding extends PlaybackControlsFragmentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by id rather than by layout tag. Slots 13 to 36 follow the tagged views 1 to 12,
   * and slot 0 is the root, giving 37 slots in total.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each entry pairs a layout id with a fixed slot. These slot numbers are the indices the
    // constructor reads, so changing one here must be matched by the bindings index used in the
    // constructor.
    sViewsWithIds.put(ResourceIds.background_view, 13);
    sViewsWithIds.put(ResourceIds.ratingAndAdvisorListView, 14);
    sViewsWithIds.put(ResourceIds.stripe_outer_left_container, 15);
    sViewsWithIds.put(ResourceIds.stripe_outer_left, 16);
    sViewsWithIds.put(ResourceIds.stripe_left_container, 17);
    sViewsWithIds.put(ResourceIds.stripe_left, 18);
    sViewsWithIds.put(ResourceIds.stripe_center_container, 19);
    sViewsWithIds.put(ResourceIds.stripe_center, 20);
    sViewsWithIds.put(ResourceIds.stripe_right_container, 21);
    sViewsWithIds.put(ResourceIds.stripe_right, 22);
    sViewsWithIds.put(ResourceIds.stripe_outer_right_container, 23);
    sViewsWithIds.put(ResourceIds.stripe_outer_right, 24);
    sViewsWithIds.put(ResourceIds.current_time, 25);
    sViewsWithIds.put(ResourceIds.playback_progress_bar, 26);
    sViewsWithIds.put(ResourceIds.total_time, 27);
    sViewsWithIds.put(ResourceIds.playback_controls, 28);
    sViewsWithIds.put(ResourceIds.live_details, 29);
    sViewsWithIds.put(ResourceIds.title_image, 30);
    sViewsWithIds.put(ResourceIds.binge_watching_background, 31);
    sViewsWithIds.put(ResourceIds.recommendation_background, 32);
    sViewsWithIds.put(ResourceIds.binge_watching_section, 33);
    sViewsWithIds.put(ResourceIds.binge_watching_title, 34);
    sViewsWithIds.put(ResourceIds.play_pause_button, 35);
    sViewsWithIds.put(ResourceIds.settings_button, 36);
  }
  /**
   * Each listener object is created on first need and then reused; later passes only retarget it
   * through setValue.
   */
  public PlaybackScreenBinding.SkipIntroClickListener mSkipIntroClickListener;
  public PlaybackScreenBinding.ForwardClickListener mForwardClickListener;
  public PlaybackScreenBinding.NextClickListener mNextClickListener;
  public PlaybackScreenBinding.WatchToEndClickListener mWatchToEndClickListener;
  public PlaybackScreenBinding.ExitClickListener mExitClickListener;
  public PlaybackScreenBinding.EndCreditsClickListener mEndCreditsClickListener;
  public PlaybackScreenBinding.RewindClickListener mRewindClickListener;
  public PlaybackScreenBinding.PlayPauseClickListener mPlayPauseClickListener;
  public PlaybackScreenBinding.SettingsClickListener mSettingsClickListener;

  /**
   * All bits start set, but the constructor's invalidateAll overwrites the value with 0x8.
   */
  public long mDirtyFlags = -1L;
  /**
   * The root ConstraintLayout from slot 0; the parent has no field for it.
   */
  @NonNull
  public final ConstraintLayout mboundView0;

  public PlaybackScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }
  public PlaybackScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable local fields, used for the details LiveData registered
    // under id 0. The views follow the parent's parameter order, so for example slot 13 becomes
    // backgroundView and slot 1 becomes exitButton.
    super(bindingComponent, root, 1
        , (View) bindings[13]
        , (BadgeView) bindings[9]
        , (View) bindings[31]
        , (NLineHorizontalGridView) bindings[33]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[25]
        , (AppCompatTextView) bindings[11]
        , (MaterialButton) bindings[1]
        , (LiveDetailsView) bindings[29]
        , (AppCompatTextView) bindings[10]
        , (MaterialButton) bindings[5]
        , (MaterialButton) bindings[7]
        , (Group) bindings[28]
        , (PlaybackProgressSeekBar) bindings[26]
        , (RatingAndAdvisorListView) bindings[14]
        , (ImageView) bindings[32]
        , (MaterialButton) bindings[6]
        , (MaterialButton) bindings[2]
        , (MaterialButton) bindings[3]
        , (AppCompatImageView) bindings[20]
        , (MaterialCardView) bindings[19]
        , (AppCompatImageView) bindings[18]
        , (MaterialCardView) bindings[17]
        , (AppCompatImageView) bindings[16]
        , (MaterialCardView) bindings[15]
        , (AppCompatImageView) bindings[24]
        , (MaterialCardView) bindings[23]
        , (AppCompatImageView) bindings[22]
        , (MaterialCardView) bindings[21]
        , (AppCompatTextView) bindings[8]
        , (AppCompatImageView) bindings[30]
        , (AppCompatTextView) bindings[27]
        , (MaterialButton) bindings[4]
        , (AppCompatTextView) bindings[34]
        , (MaterialButton) bindings[35]
        , (MaterialButton) bindings[36]
        );
    // Slots 0 to 12 are the views found by their binding tags, and each has its tag cleared once
    // mapped. The id-mapped views in slots 13 to 36 are left untouched.
    this.badgeView.setTag(null);
    this.watchAlsoText.setTag(null);
    this.descriptionText.setTag(null);
    this.exitButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.metadataText.setTag(null);
    this.nextEpisodeButton.setTag(null);
    this.rewindButton.setTag(null);
    this.forwardButton.setTag(null);
    this.endCreditsButton.setTag(null);
    this.skipIntroButton.setTag(null);
    this.titleText.setTag(null);
    this.watchToEndButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared together under the lock. A setter that runs while this pass
    // updates the views therefore sets fresh bits and schedules another pass instead of being
    // lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // The variables are read once into locals, so the whole pass works with one listener and
        // one view model even if a setter runs meanwhile.
        PlaybackControlsFragment controlsListener = mControlsListener;
        PlaybackControlsViewModel viewModel = mViewModel;
        // 0xa combines the controls listener bit 0x2 and the refresh bit 0x8. After
        // setControlsListener the flags are 0x2, and 0x2 & 0xa = 2, so the listeners are rebuilt;
        // a details change alone (0x1) leaves them as they are.
        long listenerDirtyFlags = dirtyFlags & 0xaL;
        SkipIntroClickListener controlsListenerHandleSkipIntro = null;
        ForwardClickListener controlsListenerHandleForward = null;
        NextClickListener controlsListenerHandleNextEpisode = null;
        WatchToEndClickListener controlsListenerHandleWatchToEnd = null;
        ExitClickListener controlsListenerHandleExit = null;
        EndCreditsClickListener controlsListenerHandleShowEndCredits = null;
        RewindClickListener controlsListenerHandleRewind = null;
        PlayPauseClickListener controlsListenerOnPlayPauseClicked = null;
        SettingsClickListener controlsListenerOnPlaybackSettingClicked = null;

        // With no controls listener the locals stay null, so the assignments further down clear
        // every click handler whenever the listener bits are dirty.
        if (listenerDirtyFlags != 0 && controlsListener != null) {
                if (mSkipIntroClickListener == null) {
                    mSkipIntroClickListener = new PlaybackScreenBinding.SkipIntroClickListener();
                }
                // With a non-null target, setValue hands back the same cached instance, now
                // pointing at controlsListener.
                controlsListenerHandleSkipIntro = mSkipIntroClickListener.setValue(controlsListener);
                if (mForwardClickListener == null) {
                    mForwardClickListener = new PlaybackScreenBinding.ForwardClickListener();
                }
                controlsListenerHandleForward = mForwardClickListener.setValue(controlsListener);
                if (mNextClickListener == null) {
                    mNextClickListener = new PlaybackScreenBinding.NextClickListener();
                }
                controlsListenerHandleNextEpisode = mNextClickListener.setValue(controlsListener);
                if (mWatchToEndClickListener == null) {
                    mWatchToEndClickListener = new PlaybackScreenBinding.WatchToEndClickListener();
                }
                controlsListenerHandleWatchToEnd = mWatchToEndClickListener.setValue(controlsListener);
                if (mExitClickListener == null) {
                    mExitClickListener = new PlaybackScreenBinding.ExitClickListener();
                }
                controlsListenerHandleExit = mExitClickListener.setValue(controlsListener);
                if (mEndCreditsClickListener == null) {
                    mEndCreditsClickListener = new PlaybackScreenBinding.EndCreditsClickListener();
                }
                controlsListenerHandleShowEndCredits = mEndCreditsClickListener.setValue(controlsListener);
                if (mRewindClickListener == null) {
                    mRewindClickListener = new PlaybackScreenBinding.RewindClickListener();
                }
                controlsListenerHandleRewind = mRewindClickListener.setValue(controlsListener);
                if (mPlayPauseClickListener == null) {
                    mPlayPauseClickListener = new PlaybackScreenBinding.PlayPauseClickListener();
                }
                controlsListenerOnPlayPauseClicked = mPlayPauseClickListener.setValue(controlsListener);
                if (mSettingsClickListener == null) {
                    mSettingsClickListener = new PlaybackScreenBinding.SettingsClickListener();
                }
                controlsListenerOnPlaybackSettingClicked = mSettingsClickListener.setValue(controlsListener);
        }

        // 0xd combines the details bit 0x1, the view model bit 0x4 and the refresh bit 0x8.
        // Replacing the view model or receiving a new details value therefore both re-read the
        // LiveData; for example, 0x4 & 0xd = 4.
        long detailsDirtyFlags = dirtyFlags & 0xdL;
        String detailsMetadata = null;
        String detailsTitle = null;
        AvailabilityStatus detailsBadgeType = null;
        Spanned detailsDescriptionSpanned = null;
        if (detailsDirtyFlags != 0) {
                LiveData viewModelDetails = null;
                if (viewModel != null) {
                    viewModelDetails = viewModel.getDetailsLiveData();
                }

            // Registering under local field id 0 moves observation to the current LiveData, or
            // drops it when the value is null. Later value changes arrive in onFieldChange with
            // that id.
            updateLiveDataRegistration(0, viewModelDetails);

                PlayerDescriptionUiModel details = null;
                if (viewModelDetails != null) {
                    // getValue is null before the LiveData holds a value, which leaves all the
                    // details fields null.
                    details = (PlayerDescriptionUiModel) viewModelDetails.getValue();
                }

                String detailsDescription = null;
                // All four fields come from the same details object, so one pass never mixes
                // values from two models.
                if (details != null) {
                    detailsMetadata = details.getMetadata();
                    detailsDescription = details.getDescription();
                    detailsTitle = details.getTitle();
                    detailsBadgeType = details.getBadgeType();
                }

                // Only the description is converted with fromHtmlList here. The metadata is passed
                // as a raw string to setHtmlText, and the title is set as plain text.
                detailsDescriptionSpanned = detailsDescription == null ? null : HtmlTextConverterKt.fromHtmlList(detailsDescription);
        }
        // These views are written whenever the details group is dirty, even when the values are
        // null. A missing view model therefore passes null to each of these binders.
        if (detailsDirtyFlags != 0) {
            ImageBindingsKt.bindBadgeText(this.badgeView, detailsBadgeType);
            TextBinding.setText(this.descriptionText, detailsDescriptionSpanned);
            TextBindingsKt.setHtmlText(this.metadataText, detailsMetadata);
            TextBinding.setText(this.titleText, detailsTitle);
        }
        // Only the full-refresh bit reloads these localized strings, each from its own view's
        // Resources. Setters and LiveData updates set 0x1, 0x2 or 0x4 and so never reach this
        // block.
        if ((dirtyFlags & 0x8L) != 0) {
            TextBindingsKt.setAppCompatI18nText(this.watchAlsoText,
                this.watchAlsoText.getResources().getString(StringIds.i18n_watch_also));
            TextBindingsKt.setMaterialButtonI18nText(this.exitButton,
                this.exitButton.getResources().getString(StringIds.i18n_exit));
            TextBindingsKt.setMaterialButtonI18nText(this.nextEpisodeButton,
                this.nextEpisodeButton.getResources().getString(StringIds.i18n_next_episode_in));
            TextBindingsKt.setMaterialButtonI18nText(this.endCreditsButton,
                this.endCreditsButton.getResources().getString(StringIds.i18n_show_end_credits));
            TextBindingsKt.setMaterialButtonI18nText(this.skipIntroButton,
                this.skipIntroButton.getResources().getString(StringIds.i18n_skip_intro));
            TextBindingsKt.setMaterialButtonI18nText(this.watchToEndButton,
                this.watchToEndButton.getResources().getString(StringIds.i18n_watch_to_the_end));
        }
        // Runs on the same mask as the creation block, so handlers are assigned exactly when they
        // were rebuilt, or set to null when there is no controls listener.
        if (listenerDirtyFlags != 0) {
            this.exitButton.setOnClickListener(controlsListenerHandleExit);
            this.nextEpisodeButton.setOnClickListener(controlsListenerHandleNextEpisode);
            this.rewindButton.setOnClickListener(controlsListenerHandleRewind);
            this.forwardButton.setOnClickListener(controlsListenerHandleForward);
            this.endCreditsButton.setOnClickListener(controlsListenerHandleShowEndCredits);
            this.skipIntroButton.setOnClickListener(controlsListenerHandleSkipIntro);
            this.watchToEndButton.setOnClickListener(controlsListenerHandleWatchToEnd);
            this.playPauseButton.setOnClickListener(controlsListenerOnPlayPauseClicked);
            this.settingsButton.setOnClickListener(controlsListenerOnPlaybackSettingClicked);
        }
  }
  // Click listeners forwarding to the controls listener; setValue returns null when there is no target
  public static class SkipIntroClickListener implements View.OnClickListener {
    /**
     * The forwarding target. It keeps its last value even after the buttons are cleared, because
     * setValue is only ever called with a non-null listener.
     */
    public PlaybackControlsFragment value;
    public SkipIntroClickListener setValue(PlaybackControlsFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.handleSkipIntro(arg0);
    }
  }
  /**
   * Attached to forwardButton, from slot 6, and forwards the tapped view to handleForward.
   */
  public static class ForwardClickListener implements View.OnClickListener {
    public PlaybackControlsFragment value;
    public ForwardClickListener setValue(PlaybackControlsFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.handleForward(arg0);
    }
  }
  /**
   * Attached to nextEpisodeButton, from slot 5, and forwards to handleNextEpisode.
   */
  public static class NextClickListener implements View.OnClickListener {
    public PlaybackControlsFragment value;
    public NextClickListener setValue(PlaybackControlsFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.handleNextEpisode(arg0);
    }
  }
  /**
   * Attached to watchToEndButton, from slot 4, and forwards to handleWatchToEnd.
   */
  public static class WatchToEndClickListener implements View.OnClickListener {
    public PlaybackControlsFragment value;
    public WatchToEndClickListener setValue(PlaybackControlsFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.handleWatchToEnd(arg0);
    }
  }
  /**
   * Attached to exitButton, from slot 1, and forwards to handleExit.
   */
  public static class ExitClickListener implements View.OnClickListener {
    public PlaybackControlsFragment value;
    public ExitClickListener setValue(PlaybackControlsFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.handleExit(arg0);
    }
  }
  /**
   * Attached to endCreditsButton, from slot 2, and forwards to handleShowEndCredits.
   */
  public static class EndCreditsClickListener implements View.OnClickListener {
    public PlaybackControlsFragment value;
    public EndCreditsClickListener setValue(PlaybackControlsFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.handleShowEndCredits(arg0);
    }
  }
  /**
   * Attached to rewindButton, from slot 7, and forwards to handleRewind.
   */
  public static class RewindClickListener implements View.OnClickListener {
    public PlaybackControlsFragment value;
    public RewindClickListener setValue(PlaybackControlsFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.handleRewind(arg0);
    }
  }
  /**
   * Attached to playPauseButton, which is found by id in slot 35 rather than by tag, and forwards
   * to onPlayPauseClicked.
   */
  public static class PlayPauseClickListener implements View.OnClickListener {
    public PlaybackControlsFragment value;
    public PlayPauseClickListener setValue(PlaybackControlsFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onPlayPauseClicked(arg0);
    }
  }
  /**
   * Attached to settingsButton, found by id in slot 36, and forwards to onPlaybackSettingClicked.
   */
  public static class SettingsClickListener implements View.OnClickListener {
    public PlaybackControlsFragment value;
    public SettingsClickListener setValue(PlaybackControlsFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onPlaybackSettingClicked(arg0);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone marks every group dirty, because it appears in all three masks: 0xa, 0xd and
        // 0x8.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the details LiveData registered in executeBindings. Any other id is ignored
    // and reports no change.
    switch (localFieldId) {
      case 0 :
          return onChangeViewModelData(((androidx.lifecycle.MutableLiveData<PlayerDescriptionUiModel>) object), fieldId);
    }
    return false;
  }

  public final boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<PlayerDescriptionUiModel> viewModelData, int fieldId) {
    // Only the catch-all id counts as a change. Setting bit 0x1 and returning true lets the
    // library schedule a rebind that refreshes the details views.
    if (fieldId == BindingVariables._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setControlsListener(@Nullable PlaybackControlsFragment controlsListener) {
    this.mControlsListener = controlsListener;
    synchronized(this) {
        // Bit 0x2 falls only in the listener mask 0xa, so this retargets the click listeners
        // without re-reading the details.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.controlsListener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable PlaybackControlsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        // Bit 0x4 falls only in the details mask 0xd, so the next pass calls getDetailsLiveData
        // again and moves the LiveData registration to the result.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable was not accepted; a value
        // of the wrong type fails at the cast.
        if (app.res.BindingVariables.controlsListener == variableId) {
            setControlsListener((PlaybackControlsFragment) variable);
        }
        else if (app.res.BindingVariables.viewModel == variableId) {
            setViewModel((PlaybackControlsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
