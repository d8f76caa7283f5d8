/*
 * Binds a MenuItemUiModel's title into the title text view. setMenuItem stores the model, sets
 * flag 0x1 and requests a rebind. executeBindings reads the title and writes it when that flag or
 * the full-invalidate flag 0x2 is set. The icon view is wired but never given a value here.
 * setVariable maps the menuItem variable id to setMenuItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.BindingVariables;
import app.res.ResourceIds;

public class MainMenuItemBindingImpl extends MainMenuItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is found by id, at index 2. The container (index 0) and the title (index
        // 1) come from binding tags, which is why just those two tags are cleared below.
        sViewsWithIds.put(ResourceIds.icon, 2);
    }

    public MainMenuItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MainMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is stale. Together with 0x1 it forms the 0x3 mask
                // tested in executeBindings.
                mDirtyFlags = 0x2L;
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
    public void setMenuItem(@androidx.annotation.Nullable pl.draribex.mobile.tv.ui.gui.core.menu.MenuItemUiModel MenuItem) {
        this.menuItem = MenuItem;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses when it copies and
            // clears the flags. A change that arrives mid-pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.menuItem);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.draribex.mobile.tv.ui.gui.core.menu.MenuItemUiModel menuItem = this.menuItem;
        java.lang.String menuItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null model skips the read, so null is passed to setText.
            if (menuItem != null) {
                // read menuItem.title
                menuItemTitle = menuItem.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            adapters.TextBinding.setText(this.title, menuItemTitle);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuItem
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true and flips to false for any id other than menuItem, so the result tells the
        // caller whether the value was taken.
        boolean variableSet = true;
        if (app.res.BindingVariables.menuItem == variableId) {
            setMenuItem((pl.draribex.mobile.tv.ui.gui.core.menu.MenuItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
