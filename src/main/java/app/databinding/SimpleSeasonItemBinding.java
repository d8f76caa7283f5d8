/*
 * Declares the single Material button of a season item and the SeasonUiModel it shows. A subclass
 * implements setSeason and the binding. The static helpers inflate LayoutIds.simple_season_item
 * into a concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pl.draribex.mobile.tv.ui.model.SeasonUiModel;
import app.res.LayoutIds;

public abstract class SimpleSeasonItemBinding extends ViewDataBinding {

    public final MaterialButton button;

    /**
     * The last season given to setSeason. It is null until one is set.
     */
    public SeasonUiModel season;

    public SimpleSeasonItemBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    public abstract void setSeason(SeasonUiModel season);

    public static SimpleSeasonItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent on to inflateInternal.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleSeasonItemBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root at once.
        return ViewDataBinding.<SimpleSeasonItemBinding>inflateInternal(inflater, LayoutIds.simple_season_item, root, attachToRoot, bindingComponent);
    }
}
