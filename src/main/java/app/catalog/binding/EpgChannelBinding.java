/*
 * Abstract binding for a channel row. It exposes the row's horizontal grid, the channel image with
 * its container, and the lock image. It also keeps a ChannelRow view model, which a subclass
 * stores through setViewModel and callers read back through getViewModel.
 */
package app.catalog.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.epg3.ChannelRow;
import pl.galverex.androidtv.catalog.epg.view.EpgHorizontalGridView;

public abstract class EpgChannelBinding extends ViewDataBinding {

    @NonNull
    public final EpgHorizontalGridView channelEpgGridView;
    @NonNull
    public final pl.galverex.androidtv.catalog.ui.ShimmerImageView channelImageView;
    @NonNull
    public final android.widget.FrameLayout channelImageContainer;
    @NonNull
    public final AppCompatImageView channelLockImage;

    /**
     * Assigned by setViewModel in the subclass; it stays null until a row is set, and null is
     * accepted again later.
     */
    public ChannelRow viewModel;

    public EpgChannelBinding(Object bindingComponent, View root, int localFieldCount
            , EpgHorizontalGridView channelEpgGridView
            , pl.galverex.androidtv.catalog.ui.ShimmerImageView channelImageView
            , android.widget.FrameLayout channelImageContainer
            , AppCompatImageView channelLockImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.channelEpgGridView = channelEpgGridView;
        this.channelImageView = channelImageView;
        this.channelImageContainer = channelImageContainer;
        this.channelLockImage = channelLockImage;
    }

    /**
     * The subclass decides whether setting the model also schedules a view update.
     */
    public abstract void setViewModel(@Nullable ChannelRow viewModel);

    @Nullable
    public ChannelRow getViewModel() {
        return viewModel;
    }

}
