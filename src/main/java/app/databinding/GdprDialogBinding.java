/*
 * Data binding for a modal dialog with a scrollable HTML message and two Material buttons, built
 * on ModalDialogBinding2, from which it inherits the views and the mModel field. executeBindings
 * reads the message from the model and sets fixed localized button captions, each guarded by its
 * own dirty bits. invalidateAll marks bit 2, which refreshes both. invalidateAll,
 * hasPendingBindings and executeBindings share the flags under one lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.ResourceIds;
import app.res.StringIds;
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogUiModel;
import pl.draribex.mobile.tv.utils.binding.TextBindingsKt;

public class GdprDialogBinding extends ModalDialogBinding2 {

  public static final ViewDataBinding.IncludedLayouts includes;
  public static final SparseIntArray viewsWithIds;
  public long dirtyFlags;
  public final ConstraintLayout rootLayout;

  static {
    includes = null;

    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ResourceIds.messageScrollView, 4);
    // The scroll view and the button row are mapped by id into slots 4 and 5. Slots 1 to 3, the
    // message and both buttons, come from their binding tags.
    viewsWithIds.put(ResourceIds.buttonLayout, 5);
  }

  public GdprDialogBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
  }

  public GdprDialogBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
    super(bindingComponent, view, 0, (LinearLayout) views[5], (NestedScrollView) views[4], (MaterialButton) views[3], (MaterialButton) views[2], (AppCompatTextView) views[1]);
    this.dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) views[0];
    this.rootLayout.setTag(null);
    this.positiveButton.setTag(null);
    this.negativeButton.setTag(null);
    this.message.setTag(null);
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
      flags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // flag 1: model changed, flag 2: everything invalidated
    ModalDialogUiModel modalDialogUiModel = this.mModel;
    // Either bit causes the model to be read, so the flags 2 from invalidateAll also fetch the
    // message: 2 & 3 = 2, which is non-zero. A null model gives a null message, and that null is
    // still passed to setPlainHtmlText below.
    String message = ((flags & 3) == 0 || modalDialogUiModel == null) ? null : modalDialogUiModel.getMessage();
    // The captions depend on no variable, so only bit 2 applies them, and a pass with flags 1
    // leaves the buttons untouched.
    if ((flags & 2) != 0) {
      TextBindingsKt.setMaterialButtonI18nText(this.positiveButton, this.positiveButton.getResources().getString(StringIds.i18n_gdpr_reject));
      TextBindingsKt.setMaterialButtonI18nText(this.negativeButton, this.negativeButton.getResources().getString(StringIds.i18n_gdpr_accept));
    }
    if ((flags & 3) != 0) {
      TextBindingsKt.setPlainHtmlText(this.message, message);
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
      // Sets bit 2 rather than 1 because bit 2 is the one that covers both the captions and the
      // message.
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
