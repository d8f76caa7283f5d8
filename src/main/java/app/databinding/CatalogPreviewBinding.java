/*
 * Binds a catalog preview layout that has no variables. The constructor maps its root
 * ConstraintLayout and nine child views into the view fields declared by MyListBinding, and every
 * later binding pass only clears the dirty flags. The children are found by resource id through
 * sViewsWithIds, while slot 0 is the root itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.ResourceIds;
import pl.galverex.androidtv.catalog.ui.viewpager.ViewPagerContainer;

public class CatalogPreviewBinding extends MyListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child's resource id to its slot in the bindings array. With the root in slot 0 this
   * gives the 10 slots requested from mapBindings, so adding a view means a new slot here and a
   * larger count.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResourceIds.horizontalGuideline, 1);
    sViewsWithIds.put(ResourceIds.verticalCenterGuideline, 2);
    sViewsWithIds.put(ResourceIds.verticalRightGuideline, 3);
    sViewsWithIds.put(ResourceIds.verticalStartGuideline, 4);
    sViewsWithIds.put(ResourceIds.catalogPreviewContainer, 5);
    sViewsWithIds.put(ResourceIds.viewPagerTitle, 6);
    sViewsWithIds.put(ResourceIds.viewPagerView, 7);
    sViewsWithIds.put(ResourceIds.stickyRightActionButton, 8);
    sViewsWithIds.put(ResourceIds.submenuContainer, 9);
  }

  public long mDirtyFlags = -1L;
  public CatalogPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public CatalogPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's parameter order, not slot order. For example,
    // slot 5 supplies the first FrameLayout and slot 1 the first Guideline.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[5]
        , (Guideline) bindings[1]
        , (MaterialButton) bindings[8]
        , (FrameLayout) bindings[9]
        , (Guideline) bindings[2]
        , (Guideline) bindings[3]
        , (Guideline) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[6]
        , (ViewPagerContainer) bindings[7]
        );
    // Only the root is located by its binding tag, so only its tag is cleared; the children were
    // found by id.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
