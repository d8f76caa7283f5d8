/*
 * Concrete binding for the search-result layout. mapBindings finds ten views: the root and the
 * no-result title by their binding tags, and the other eight by the ids listed in sViewsWithIds.
 * The constructor casts each slot into the matching field of the parent class. The only bound
 * expression sets the no-result title from a string resource. It runs whenever the single
 * invalidate bit is set, which happens at construction and on every invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;
import app.res.StringIds;
import pl.draribex.mobile.tv.utils.binding.TextBindingsKt;
import pl.galverex.androidtv.catalog.ui.ErrorView;
import pl.galverex.androidtv.catalog.ui.list.CatalogGridView;
import pl.galverex.androidtv.catalog.ui.viewpager.ViewPagerContainer;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers 2 to 9 must match the casts in the three-argument constructor, so changing one
    // means changing the other.
    sViewsWithIds.put(ResourceIds.catalogShimmer, 2);
    sViewsWithIds.put(ResourceIds.catalogPreviewContainer, 3);
    sViewsWithIds.put(ResourceIds.menuItems, 4);
    sViewsWithIds.put(ResourceIds.catalogVerticalGridView, 5);
    sViewsWithIds.put(ResourceIds.progress, 6);
    sViewsWithIds.put(ResourceIds.topBannerGuideline, 7);
    sViewsWithIds.put(ResourceIds.previewBottomGuideline, 8);
    sViewsWithIds.put(ResourceIds.catalogErrorView, 9);
  }

  // pending binding bits; starts fully dirty
  public long mDirtyFlags = -1L;

  public FragmentSearchResultBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Ten slots: the root (0), the tagged no-result title (1) and the eight views with ids.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
  }

  public FragmentSearchResultBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (ErrorView) _bindings[9]
        , (FrameLayout) _bindings[3]
        , (View) _bindings[2]
        , (CatalogGridView) _bindings[5]
        , (ViewPagerContainer) _bindings[4]
        , (TextView) _bindings[1]
        , (androidx.constraintlayout.widget.Guideline) _bindings[8]
        , (ProgressBar) _bindings[6]
        , (androidx.constraintlayout.widget.Guideline) _bindings[7]
        , (ConstraintLayout) _bindings[0]
        );
    // Clears the tags that mapBindings used to locate the title and the root.
    this.noResultTitle.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Sets the single dirty bit and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this returns false for every input.
    return false;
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clears the flags under the lock so that any invalidateAll during the pass schedules
      // another pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Resolves the string through the title's own Resources and applies it with setI18nText; the
      // text is set again on every invalidateAll.
      TextBindingsKt.setI18nText(this.noResultTitle, this.noResultTitle.getResources().getString(StringIds.i18n_search_no_results_with_recommendations));
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }
}
