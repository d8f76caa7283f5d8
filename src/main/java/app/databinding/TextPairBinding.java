/*
 * Shows a title and its metadata from a HeaderWithMetadataModelUi in a single text view, combined
 * by setTitleWithSubtitle. The model is read from the base class's public textPair field at bind
 * time. setVariable accepts no id, so after assigning that field, call invalidateAll, which sets
 * bit 0x2 and schedules a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class TextPairBinding extends TextPairBindingBase {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Null: both views are found by binding tag, the root in slot 0 and the text in slot 1.
   */
  public static final SparseIntArray viewIds = null;
  public long dirtyFlags = -1;
  public final ConstraintLayout rootLayout;

  public TextPairBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
  }

  public TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.primaryText.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x2, which lies inside the 0x3 mask, so the first pass binds
    // the text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String textPairBlock = null;
    java.lang.String textPairTitle = null;
    app.ui.header.HeaderWithMetadataModelUi textPair = this.textPair;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null model passes a null title and null metadata to setTitleWithSubtitle.
        if (textPair != null) {
          // read textPair.title
          textPairTitle = textPair.getTitle();
          // read textPair.metadata
          textPairBlock = textPair.getMetadata();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setTitleWithSubtitle(this.primaryText, textPairTitle, textPairBlock);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, including any for textPair, so the field must be assigned directly.
        boolean variableSet = false;
        return variableSet;
    }
}
