/*
 * Declares the views of an episode card (badge, progress indicator, card, title, subtitle, frame
 * and aspect-ratio image) and the two values bound into them, a DetailEpisodeUiModel and an
 * AvailabilityStatus. Each value has its own abstract setter, so a subclass can rebind only the
 * views that depend on the value that changed. The static helpers inflate
 * LayoutIds.simple_episode_card_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.draribex.mobile.tv.ui.model.DetailEpisodeUiModel;
import pl.galverex.androidtv.catalog.ui.AspectRatioImageView;
import pl.galverex.androidtv.catalog.ui.BadgeView;
import ui.preview.AvailabilityStatus;
import app.res.LayoutIds;

public abstract class SimpleEpisodeCardItemBinding extends ViewDataBinding {

    public final BadgeView badge;

    public final LinearProgressIndicator progress;

    public final CardView card;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    public final View frame;

    public final AspectRatioImageView image;

    /**
     * The source of the title, subtitle and progress values. It may be null.
     */
    public DetailEpisodeUiModel episode;

    /**
     * Drives only the badge, so changing it alone need not touch the episode views.
     */
    public AvailabilityStatus imageSource;

    public SimpleEpisodeCardItemBinding(Object bindingComponent, View root, int localFieldCount, BadgeView badge, LinearProgressIndicator progress, CardView card, AppCompatTextView title, AppCompatTextView subtitle, View frame, AspectRatioImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.badge = badge;
        this.progress = progress;
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
        this.frame = frame;
        this.image = image;
    }

    public abstract void setEpisode(DetailEpisodeUiModel episode);

    public abstract void setImageSource(AvailabilityStatus imageSource);

    public static SimpleEpisodeCardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; inflateInternal takes a different one.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleEpisodeCardItemBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<SimpleEpisodeCardItemBinding>inflateInternal(inflater, LayoutIds.simple_episode_card_item, root, attachToRoot, bindingComponent);
    }
}
