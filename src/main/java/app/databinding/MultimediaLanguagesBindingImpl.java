/*
 * Concrete binding for the multimedia-languages layout, which has no variables or expressions. The
 * static sViewsWithIds table tells mapBindings which array slot each id-bearing view goes into.
 * The three-argument constructor casts those slots into the parent's fields and then schedules a
 * first rebind. The dirty-flag methods only record whether that rebind is still pending, because
 * executeBindings simply clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

public class MultimediaLanguagesBindingImpl extends MultimediaLanguagesBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 index the array mapBindings fills; slot 0 is reserved for the root view,
        // which is why the array size passed below is 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.top_guideline, 1);
        sViewsWithIds.put(ResourceIds.subtitles_languages_header, 2);
        sViewsWithIds.put(ResourceIds.soundtrack_languages_header, 3);
        sViewsWithIds.put(ResourceIds.subtitles_languages_scrollview, 4);
        sViewsWithIds.put(ResourceIds.subtitles_languages_container, 5);
        sViewsWithIds.put(ResourceIds.soundtrack_languages_scrollview, 6);
        sViewsWithIds.put(ResourceIds.soundtrack_languages_container, 7);
        sViewsWithIds.put(ResourceIds.content, 8);
        sViewsWithIds.put(ResourceIds.error_view, 9);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MultimediaLanguagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 10 is the slot count: the root plus the nine id-mapped views. A null sIncludes means
        // the layout includes no nested binding layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MultimediaLanguagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing observable is registered, which fits onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (pl.galverex.androidtv.catalog.ui.ErrorView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping so it is not left on the view after binding
        // is set up.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the single invalidate-all bit and requests the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only marks the binding clean; after this
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since the layout declares no variables.
        boolean variableSet = false;
        return variableSet;
    }
}
