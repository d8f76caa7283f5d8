/*
 * Declares the views of a main menu item, an icon, a title and a container, and the
 * MenuItemUiModel they show. The subclass implements setMenuItem and the binding. The static
 * helpers inflate LayoutIds.main_menu_item with a chosen or the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.draribex.mobile.tv.ui.gui.core.menu.MenuItemUiModel;
import app.res.LayoutIds;

public abstract class MainMenuItemBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final ConstraintLayout container;

    public final AppCompatTextView title;

    /**
     * The last model passed to setMenuItem. Null is allowed, and it makes the bound title value
     * null.
     */
    public MenuItemUiModel menuItem;

    public MainMenuItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, ConstraintLayout container, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.title = title;
    }

    public abstract void setMenuItem(MenuItemUiModel menuItem);

    public static MainMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainMenuItemBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Fixing the layout id here gives every caller the same layout, whichever inflate overload
        // they use.
        return ViewDataBinding.<MainMenuItemBinding>inflateInternal(inflater, LayoutIds.main_menu_item, root, attachToRoot, bindingComponent);
    }
}
