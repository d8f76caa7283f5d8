/*
 * Connects a vertical grid layout to its views without binding any data. The container, header and
 * grid list are found by id and exposed through the base class, and the root is kept in
 * rootLayout. executeBindings only resets the dirty flags that invalidateAll sets, so the header
 * text and the list content are never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.res.ResourceIds;
import pl.galverex.androidtv.catalog.ui.core.CoreVerticalGridView;

public class VerticalGridBinding extends VerticalGridBindingBase {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags = -1;
  public final ConstraintLayout rootLayout;

  static {
    // These three views have no binding tag, so they are found by id into slots 1 to 3; slot 0 is
    // the tagged root.
    viewIds.put(ResourceIds.container, 1);
    viewIds.put(ResourceIds.header, 2);
    viewIds.put(ResourceIds.list, 3);
  }

  public VerticalGridBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  public VerticalGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (AppCompatTextView) bindings[2], (CoreVerticalGridView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Only the root's tag is cleared, because the other views were found by id rather than by tag.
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
      // Clearing the flags is all a pass does, so hasPendingBindings returns false once the
      // library has run one.
      this.dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
