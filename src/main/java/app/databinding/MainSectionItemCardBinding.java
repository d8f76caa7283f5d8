/*
 * Declares the views of a main-section card: a poster image, a title, a subtitle, a progress bar
 * and a RelativeLayout container, all fixed at construction. It also holds the ProgramItem shown
 * on the card. setCardItem is left to a subclass to store the item and drive the binding. The
 * static helpers inflate LayoutIds.main_section_item_card into a concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.draribex.mobile.tv.ui.gui.core.CarouselProgressBar;
import pl.draribex.mobile.tv.ui.model.ProgramItem;
import app.res.LayoutIds;

public abstract class MainSectionItemCardBinding extends ViewDataBinding {

    public final AppCompatImageView poster;

    public final AppCompatTextView title;

    public final RelativeLayout container;

    public final CarouselProgressBar progressBar;

    public final AppCompatTextView subtitle;

    /**
     * Holds the most recent item passed through setCardItem. It is null until one is set.
     */
    public ProgramItem cardItem;

    public MainSectionItemCardBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView poster, AppCompatTextView title, RelativeLayout container, CarouselProgressBar progressBar, AppCompatTextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.poster = poster;
        this.title = title;
        this.container = container;
        this.progressBar = progressBar;
        this.subtitle = subtitle;
    }

    public abstract void setCardItem(ProgramItem cardItem);

    public static MainSectionItemCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This is the default-component overload. inflateInternal lets a caller supply its own
        // DataBindingComponent instead.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainSectionItemCardBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<MainSectionItemCardBinding>inflateInternal(inflater, LayoutIds.main_section_item_card, root, attachToRoot, bindingComponent);
    }
}
