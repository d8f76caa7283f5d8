/*
 * Binds a ProgramItem to a catalog grid card. setItem stores the item and marks it dirty, and the
 * data binding library later calls executeBindings, which reads the title, image URI and duration
 * and writes them into the inherited image, progress bar and title views. dirtyFlags is the state
 * these methods share: bit 0x1 means the item changed and bit 0x2 means every view must be
 * rebound. After construction, each method here reads or writes dirtyFlags under the object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.res.BindingVariables;
import pl.draribex.mobile.tv.ui.gui.core.CarouselProgressBar;
import pl.draribex.mobile.tv.ui.model.ProgramItem;
import pl.draribex.mobile.tv.utils.binding.ViewBindingsKt;
import pl.galverex.androidtv.catalog.ui.AspectRatioImageView;

public class CatalogItemBinding extends GridItemCardBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Null, so mapBindings finds all four views by their binding tags rather than by view id.
   */
  public static final SparseIntArray viewIds = null;
  public long dirtyFlags = -1;

  public CatalogItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a four-slot array: slot 0 is the RelativeLayout container, 1 the image, 2
    // the progress bar and 3 the title text, which matches the casts in the next constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  public CatalogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AspectRatioImageView) bindings[1], (RelativeLayout) bindings[0], (CarouselProgressBar) bindings[2], (AppCompatTextView) bindings[3]);
    // Clears the tags the layout used to mark these views for binding.
    this.image.setTag(null);
    this.container.setTag(null);
    this.progressBar.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x2, so the first pass binds every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so a pending 0x1 is dropped. That costs nothing, because
        // 0x2 also falls inside the 0x3 mask that executeBindings tests.
        dirtyFlags = 0x2L;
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
  public void setItem(ProgramItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR keeps an earlier 0x2; right after construction, for example, 0x2 | 0x1 = 0x3.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.item);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a setItem that lands during binding sets a fresh bit
      // and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String titleString = null;
    android.net.Uri itemImagePath = null;
    int itemItemViewType = 0;
    int itemPercentWatched = 0;
    pl.draribex.mobile.tv.ui.model.ProgramItem item = this.mItem;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null item leaves the title and URI null and the duration 0, and those values are still
        // written, so the card does not keep the previous item's data.
        if (item != null) {
          // ProgramItem carries no watched percentage, so the bar shows none
          itemPercentWatched = 0;
          // read item.title
          titleString = item.getTitle();
          // read item.imagePath
          itemImagePath = item.getImageUri();
          // read item.duration
          itemItemViewType = item.getDuration();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        pl.galverex.androidtv.catalog.utils.binding.ImageBindingsKt.bindImageWithScale(this.image, itemImagePath, null, 0, null);
        ViewBindingsKt.bindProgress(this.progressBar, itemPercentWatched, itemItemViewType);
        adapters.TextBinding.setText(this.titleText, titleString);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value that is not a ProgramItem makes the cast throw
        // ClassCastException.
        if (app.res.BindingVariables.item == variableId) {
            setItem((ProgramItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
