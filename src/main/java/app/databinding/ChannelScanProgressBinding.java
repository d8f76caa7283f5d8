/*
 * Data binding for a ConstraintLayout that holds a label and a seek bar, both of which are handed
 * to PlaybackProgressBinding. Its one expression sets the label to a localized in-progress string.
 * That expression runs only after invalidateAll marks the binding dirty, and with no variables,
 * later passes do nothing until the next invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;
import app.res.StringIds;
import pl.draribex.mobile.tv.utils.binding.TextBindingsKt;

public class ChannelScanProgressBinding extends PlaybackProgressBinding {

  public static final ViewDataBinding.IncludedLayouts includes;
  public static final SparseIntArray viewsWithIds;
  public long dirtyFlags;
  public final ConstraintLayout rootLayout;

  static {
    includes = null;

    viewsWithIds = new SparseIntArray();
    // Only the seek bar is mapped by id, into slot 2. Slot 0 is the root, and slot 1, the label,
    // is found through its binding tag.
    viewsWithIds.put(ResourceIds.scanProgress, 2);
  }

  public ChannelScanProgressBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
  }

  public ChannelScanProgressBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
    super(bindingComponent, view, 0, (AppCompatTextView) views[1], (AppCompatSeekBar) views[2]);
    this.dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) views[0];
    this.rootLayout.setTag(null);
    // The label carries an expression, so its mapping tag is cleared as well.
    this.label.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized (this) {
      // Flags are copied and reset under the lock, so an invalidateAll that races with this pass
      // is kept for the next pass and not lost.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only invalidateAll sets bit 1: flags 1 gives 1 & 1 = 1, so the text is set, and flags 0
    // skips it.
    if ((flags & 1) != 0) {
      TextBindingsKt.setAppCompatI18nText(this.label, this.label.getResources().getString(StringIds.i18n_dvb_t2_channels_searching_in_progress));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
