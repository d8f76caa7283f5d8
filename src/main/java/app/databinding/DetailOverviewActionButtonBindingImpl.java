/*
 * Concrete binding that maps an ActionItem onto the action button's label, visibility and icon.
 * mapBindings locates the root, the button and the Flow once, and the constructor keeps them.
 * After that, setItem or invalidateAll records dirty bits in mDirtyFlags and asks for a rebind.
 * executeBindings then reads and clears those bits under the object lock, computes the values it
 * needs, and writes them to the button. The dirty bits are the only state shared between callers
 * and the binding pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import app.epg2.ActionItem;
import app.res.BindingVariables;
import app.res.ResourceIds;

public class DetailOverviewActionButtonBindingImpl extends DetailOverviewActionButtonBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The Flow has an id and sits in slot 2 of the bindings array; the root (slot 0) and the
    // button (slot 1) are found by their binding tags instead.
    sViewsWithIds.put(ResourceIds.flow, 2);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // pending binding bits: 0x1 item changed, 0x2 everything invalidated
  public long mDirtyFlags = -1L;

  public DetailOverviewActionButtonBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root
  ) {
    // Scans the view tree once into a three-slot array: the root, the button and the flow.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }

  public DetailOverviewActionButtonBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (MaterialButton) _bindings[1]
        , (Flow) _bindings[2]
        );
    // Clears the tag that mapBindings used to find the button.
    this.button.setTag(null);
    this.rootLayout = (ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so the binding can later be looked up from the view.
    setRootTag(_root);
    // Replaces the initial all-ones flags with the invalidate-all bit, so the first pass binds
    // every view.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields (local field count 0), so this returns false for every id and
    // never triggers a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending means any dirty bit is set; this holds from construction until the first
    // executeBindings.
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot of the flags and clears them under the lock, so a setItem that arrives
      // during this pass sets fresh bits and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ActionItem item = mItem;
    // Bit 0x1 (item changed) or 0x2 (invalidate all) means the item-derived views must be rebound.
    long itemDirtyFlags = dirtyFlags & 0x3L;
    Drawable itemIconGetDrawable5Button = null;

    int flag;
    Integer itemIcon;
    String itemLabelButtonGetContextVar;
    boolean itemIconNotNull = false;
    if (itemDirtyFlags != 0) {
      boolean itemIsVisible;
      // A null item is treated as hidden with no label and no icon, so the button ends up GONE
      // with its text and icon cleared.
      if (item != null) {
        itemLabelButtonGetContextVar = item.getLabel(getRoot().getContext());
        itemIsVisible = item.isVisible();
        itemIcon = item.getIcon();
      } else {
        itemIsVisible = false;
        itemIcon = null;
        itemLabelButtonGetContextVar = null;
      }
      if (itemDirtyFlags != 0) {
        if (itemIsVisible) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      // 0 and 8 are View.VISIBLE and View.GONE. For example, isVisible() false gives 8, which
      // removes the button from the layout.
      flag = (itemIsVisible) ? 0 : 8;
      itemIconNotNull = itemIcon != null;
      // Bit 0x20 marks that an icon drawable must be loaded, and bit 0x10 marks that there is no
      // icon.
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemIconNotNull) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
    } else {
      flag = 0;
      itemIcon = null;
      itemLabelButtonGetContextVar = null;
    }
    Drawable itemIconGetDrawable = null;
    if ((dirtyFlags & 0x20L) != 0) {
      // safeUnbox is only reached when the icon is non-null, so the Integer is the resource id
      // passed to getDrawable.
      int itemIconInt = ViewDataBinding.safeUnbox(itemIcon);
      itemIconGetDrawable = ContextCompat.getDrawable(getRoot().getContext(), itemIconInt);
    }

    long bindingDirtyFlags = dirtyFlags & 0x3L;
    // The drawable is only passed on when an icon exists; otherwise setIcon receives null and
    // clears any earlier icon.
    if (bindingDirtyFlags != 0 && itemIconNotNull) {
      itemIconGetDrawable5Button = itemIconGetDrawable;
    }
    // The else branch above leaves default values, but they are never applied because this guard
    // is false in that case.
    if (bindingDirtyFlags != 0) {
      TextViewBindingAdapter.setText(this.button, itemLabelButtonGetContextVar);
      this.button.setVisibility(flag);
      this.button.setIcon(itemIconGetDrawable5Button);
    }
  }

  @Override
  public void setItem(@Nullable ActionItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Sets only the item bit, and ORs it into any bits already pending.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers that the item variable changed, before the rebind is scheduled.
    notifyPropertyChanged(BindingVariables.item);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes the generic variable id to setItem; an object of the wrong type causes a
        // ClassCastException on the cast. Any other id returns false.
        if (app.res.BindingVariables.item == variableId) {
            setItem((ActionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
