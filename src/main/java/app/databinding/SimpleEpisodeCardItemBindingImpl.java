/*
 * Binds an episode model and an availability status into the episode card. Each setter stores its
 * value, sets its own dirty bit (0x1 for episode, 0x2 for imageSource) and requests a rebind; bit
 * 0x4 marks a full invalidate. executeBindings then tests mask 0x5 for the episode views and mask
 * 0x6 for the badge, so each value refreshes only the views that read it. setVariable routes the
 * two variable ids to their setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.BindingVariables;
import app.res.ResourceIds;

public class SimpleEpisodeCardItemBindingImpl extends SimpleEpisodeCardItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card, image and frame are found by id at indices 5 to 7. The badge, progress,
        // subtitle and title come from binding tags at indices 1 to 4, which is why only those
        // four, plus the root, get their tags cleared.
        sViewsWithIds.put(ResourceIds.cardView, 5);
        sViewsWithIds.put(ResourceIds.image, 6);
        sViewsWithIds.put(ResourceIds.frame, 7);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SimpleEpisodeCardItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SimpleEpisodeCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pl.galverex.androidtv.catalog.ui.BadgeView) bindings[2]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[7]
            , (pl.galverex.androidtv.catalog.ui.AspectRatioImageView) bindings[6]
            );
        this.badge.setTag(null);
        this.progress.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks, so a full invalidate refreshes the badge and the
                // episode views together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setEpisode(@androidx.annotation.Nullable pl.draribex.mobile.tv.ui.model.DetailEpisodeUiModel Episode) {
        this.episode = Episode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.episode);
        super.requestRebind();
    }

    @Override
    public void setImageSource(@androidx.annotation.Nullable ui.preview.AvailabilityStatus ImageSource) {
        this.imageSource = ImageSource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.imageSource);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.draribex.mobile.tv.ui.model.DetailEpisodeUiModel episode = this.episode;
        ui.preview.AvailabilityStatus imageSource = this.imageSource;
        int episodeLength = 0;
        java.lang.String episodeSerialTitle = null;
        int episodePlayTimeValue = 0;
        java.lang.CharSequence episodeSeasonEpisodeLabel = null;

        // Example: after only setImageSource the flags are 0x2. Then 0x2 & 0x5 is 0, so the
        // episode reads are skipped, while 0x2 & 0x6 is non-zero, so the badge is rebound.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null episode, the length and play time stay 0 and both texts stay null. The
            // progress is then set to 0 of 0, and both text views are given null.
            if (episode != null) {
                // read episode.length
                episodeLength = episode.getLength();
                // read episode.serialTitle
                episodeSerialTitle = episode.getSerialTitle();
                // read episode.playTimeValue
                episodePlayTimeValue = episode.getPlayTimeValue();
                // read episode.seasonEpisodeLabel
                episodeSeasonEpisodeLabel = episode.getSeasonEpisodeLabel();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            pl.galverex.androidtv.catalog.utils.binding.ImageBindingsKt.bindBadge(this.badge, imageSource);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The maximum is set before the progress so that the new play time is not clamped
            // against the previous episode's length. Example: a length of 1200 and a play time of
            // 300 give a bar one quarter full.
            this.progress.setMax(episodeLength);
            this.progress.setProgress(episodePlayTimeValue);
            adapters.TextBinding.setText(this.title, episodeSeasonEpisodeLabel);
            adapters.TextBinding.setText(this.subtitle, episodeSerialTitle);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): episode
        flag 1 (0x2L): imageSource
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true when the id matches episode or imageSource. The value is cast to that
        // setter's type, so a non-null value of another type throws ClassCastException.
        boolean variableSet = true;
        if (app.res.BindingVariables.episode == variableId) {
            setEpisode((pl.draribex.mobile.tv.ui.model.DetailEpisodeUiModel) variable);
        }
        else if (app.res.BindingVariables.imageSource == variableId) {
            setImageSource((ui.preview.AvailabilityStatus) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
