/*
 * Binds the avatar selection layout, which has no variables; its only work is writing two
 * localized strings, the cancel label and the title, through TextBindingsKt helpers. The
 * constructor resolves seven views, clears binding tags and calls invalidateAll, which sets flag
 * 0x1 and schedules a rebind. executeBindings then consumes that flag and applies the texts once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.ResourceIds;
import app.res.StringIds;
import pl.draribex.mobile.tv.utils.binding.TextBindingsKt;
import pl.galverex.androidtv.catalog.ui.AspectRatioImageView;
import pl.galverex.androidtv.catalog.ui.ErrorView;
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView;

public class AvatarSelectBinding extends AvatarSelectBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are absent from this map; the constructor clears tags on those two views,
        // because mapBindings found them through their binding tags.
        sViewsWithIds.put(ResourceIds.imageViewBackground, 3);
        sViewsWithIds.put(ResourceIds.verticalGridView, 4);
        sViewsWithIds.put(ResourceIds.progress, 5);
        sViewsWithIds.put(ResourceIds.multiRowsErrorView, 6);
    }

    public AvatarSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the tagged title and cancel button at 1 and 2, and the
        // id-mapped views at 3 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AvatarSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (TextView) bindings[1]
            , (AspectRatioImageView) bindings[3]
            , (ErrorView) bindings[6]
            , (ProgressBar) bindings[5]
            , (NLineHorizontalGridView) bindings[4]
            );
        this.dirtyFlags = -1L;
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so an invalidateAll that arrives during the
        // view writes leaves its bit set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the strings are written on the first pass and
        // after each later full invalidation; a pass with no bit set writes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindingsKt.setMaterialButtonI18nText(this.cancelButton, this.cancelButton.getResources().getString(StringIds.i18n_common_cancel));
            TextBindingsKt.setI18nText(this.titleText, this.titleText.getResources().getString(StringIds.i18n_subscriber_select_avatar));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        switch (localFieldId) {
            default: return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
