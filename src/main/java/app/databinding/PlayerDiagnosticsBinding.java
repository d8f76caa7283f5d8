/*
 * Binds a player diagnostics layout into PlaybackOttFragmentBinding. The layout holds a video
 * SurfaceView, a subtitle view, a progress bar, label and value text views for video, audio,
 * subtitle and position data, two Group views, a settings panel and two buttons. The convenience
 * constructor looks up the root plus 43 ID views once through mapBindings and passes them, cast to
 * their view types, to the superclass. No variables or observable fields are bound. As a result,
 * setVariable rejects every ID, onFieldChange reports nothing, and executeBindings only clears
 * mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

public class PlayerDiagnosticsBinding extends PlaybackOttFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each resource ID to its slot in the bindings array, numbered 1 to 43 in declaration
     * order, and the constructor reads exactly these slots. For example, ResourceIds.closeButton
     * maps to 42, and bindings[42] is cast to MaterialButton.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.video_surface, 1);
        sViewsWithIds.put(ResourceIds.subtitleView, 2);
        sViewsWithIds.put(ResourceIds.loadingProgress, 3);
        sViewsWithIds.put(ResourceIds.diagnosticDataContainer, 4);
        sViewsWithIds.put(ResourceIds.videoTitle, 5);
        sViewsWithIds.put(ResourceIds.videoIdLabel, 6);
        sViewsWithIds.put(ResourceIds.videoId, 7);
        sViewsWithIds.put(ResourceIds.videoBitrateLabel, 8);
        sViewsWithIds.put(ResourceIds.videoBitrate, 9);
        sViewsWithIds.put(ResourceIds.videoResolutionLabel, 10);
        sViewsWithIds.put(ResourceIds.videoResolution, 11);
        sViewsWithIds.put(ResourceIds.audioTitle, 12);
        sViewsWithIds.put(ResourceIds.audioIdLabel, 13);
        sViewsWithIds.put(ResourceIds.audioId, 14);
        sViewsWithIds.put(ResourceIds.audioBitrateLabel, 15);
        sViewsWithIds.put(ResourceIds.audioBitrate, 16);
        sViewsWithIds.put(ResourceIds.audioLangLabel, 17);
        sViewsWithIds.put(ResourceIds.audioLang, 18);
        sViewsWithIds.put(ResourceIds.subtitleTitle, 19);
        sViewsWithIds.put(ResourceIds.subtitleIdLabel, 20);
        sViewsWithIds.put(ResourceIds.subtitleId, 21);
        sViewsWithIds.put(ResourceIds.subtitleLangLabel, 22);
        sViewsWithIds.put(ResourceIds.subtitleLang, 23);
        sViewsWithIds.put(ResourceIds.playerPositionLabel, 24);
        sViewsWithIds.put(ResourceIds.playerPosition, 25);
        sViewsWithIds.put(ResourceIds.liveInfo, 26);
        sViewsWithIds.put(ResourceIds.streamPositionLabel, 27);
        sViewsWithIds.put(ResourceIds.streamPosition, 28);
        sViewsWithIds.put(ResourceIds.windowStartLabel, 29);
        sViewsWithIds.put(ResourceIds.windowStart, 30);
        sViewsWithIds.put(ResourceIds.defaultPositionLabel, 31);
        sViewsWithIds.put(ResourceIds.defaultPosition, 32);
        sViewsWithIds.put(ResourceIds.liveEpgTrackingInfo, 33);
        sViewsWithIds.put(ResourceIds.currentProgrammeLabel, 34);
        sViewsWithIds.put(ResourceIds.currentProgramme, 35);
        sViewsWithIds.put(ResourceIds.allProgrammesLabel, 36);
        sViewsWithIds.put(ResourceIds.allProgrammes, 37);
        sViewsWithIds.put(ResourceIds.positionInProgrammeLabel, 38);
        sViewsWithIds.put(ResourceIds.positionInProgramme, 39);
        sViewsWithIds.put(ResourceIds.playbackSettingsContainer, 40);
        sViewsWithIds.put(ResourceIds.playback_settings_view, 41);
        sViewsWithIds.put(ResourceIds.closeButton, 42);
        sViewsWithIds.put(ResourceIds.settings_button, 43);
    }
    // views
    public final android.widget.FrameLayout rootLayout;

    public PlayerDiagnosticsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 slots hold the root at 0 plus the 43 ID views at 1 to 43. Adding an ID means raising
        // this count past its index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    public PlayerDiagnosticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the first
        // is slot 37 (allProgrammes) and the last is slot 43 (settings_button). Each slot from 1
        // to 43 is passed exactly once. Swapping two positions would hand a view to the wrong
        // field or, where the types differ, fail the cast with ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (com.google.android.material.button.MaterialButton) bindings[42]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.Group) bindings[33]
                , (androidx.constraintlayout.widget.Group) bindings[26]
                , (pl.draribex.mobile.tv.ui.gui.core.CoreCircularProgressBar) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
                , (pl.draribex.mobile.tv.ui.gui.playback2.ott.settings.TvpPlayerSettingsView) bindings[41]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (com.google.android.exoplayer2.ui.SubtitleView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (android.view.SurfaceView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (com.google.android.material.button.MaterialButton) bindings[43]
        );

        // Slot 0 is the root itself, a FrameLayout, and it has no entry in sViewsWithIds.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so mDirtyFlags goes from all ones to 0x1 and the
        // first pass sees only the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x1 outright discards any other bits, which is harmless here because 0x1
            // is the only bit defined.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from invalidateAll until the next executeBindings. The lock pairs this
            // read with the writes in those two methods.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change ever marks
        // the binding dirty.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flags is the whole pass, which keeps
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable ID is rejected because the binding defines no variables.
        boolean variableSet = false;
        return variableSet;
    }
}
