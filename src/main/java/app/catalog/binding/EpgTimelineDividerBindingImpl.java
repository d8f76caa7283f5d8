/*
 * Binds a String title into a text view for a layout made of a root ConstraintLayout, the title
 * text and a divider view, extending TitleBinding. setTitle stores mTitle, sets dirty bit 0x1,
 * notifies BR.title listeners and requests a rebind. executeBindings takes a copy of mDirtyFlags
 * under the lock and clears it, then calls adapters.TextBinding.setText when the title bit or the
 * full-rebind bit 0x2 is set. setVariable sends BR.title to setTitle.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.BR;
import pl.galverex.androidtv.catalog.R;

public class EpgTimelineDividerBindingImpl extends TitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the divider needs an id entry. The root (slot 0) and titleText (slot 1) are located
        // through the tags that are cleared further down.
        sViewsWithIds.put(R.id.epgTimelineDivider, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public EpgTimelineDividerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 3: the root at 0, the title text at 1 and the divider at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public EpgTimelineDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.titleText.setTag(null);
        // The root is kept in this class's own field, because TitleBinding's constructor takes
        // only the text and divider views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Because the title branch checks 0x3, the first pass writes mTitle even before any
        // setTitle call. At that point mTitle is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: with mDirtyFlags at 0x2, the test 0x2 & 0x3 is nonzero, so setText
                // runs.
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
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR keeps a pending full rebind: 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners on this binding are told about BR.title before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setTitle that arrives during the view
            // write sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        // Bit 0x1 means the title changed and bit 0x2 means a full rebind; either one triggers the
        // write.
        if ((dirtyFlags & 0x3L) != 0) {
            adapters.TextBinding.setText(this.titleText, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // For this id the cast throws ClassCastException if the value is not a String.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            // Any other id returns false, so the caller can tell the value was not applied.
            variableSet = false;
        }
        return variableSet;
    }
}
