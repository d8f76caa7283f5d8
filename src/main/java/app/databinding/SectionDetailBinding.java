/*
 * Wires up a section detail layout whose title, description and down indicator bind no data. The
 * views are found by id and handed to the superclass, and executeBindings only clears the dirty
 * flags. The 0x1 bit that invalidateAll sets therefore only records that a pass is pending until
 * the library runs one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.res.ResourceIds;

public class SectionDetailBinding extends SectionDetailOverviewBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags = -1;

  static {
    // Slots 1 to 3 come from view ids because only the root carries a binding tag; slot 0 is the
    // ConstraintLayout root.
    viewIds.put(ResourceIds.sectionDetailTitle, 1);
    viewIds.put(ResourceIds.sectionDetailDescription, 2);
    viewIds.put(ResourceIds.sectionDetailDownIndicator, 3);
  }

  public SectionDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  public SectionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
    // rootLayout is the superclass's field. Only the root needs its tag cleared, because the other
    // views were found by id.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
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
      // Resetting to 0 makes hasPendingBindings return false once a pass has run.
      this.dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
