/*
 * Resolves layout tags and ids to generated bindings for a module whose lookup tables are empty,
 * so it resolves nothing itself and lists two dependency mappers instead. Both getDataBinder
 * overloads only check for a missing root tag, then return null.
 */
package pl.galverex.preview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns its default 0 for any id and the tag checks never throw.
   */
  public static final SparseIntArray layoutTagFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.galverex.androidtv.catalog.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (layoutTagFlags.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    if (layoutTagFlags.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = KeyIdLookup.keyToId.get(tag);
    // Unknown tags give 0 rather than null, which unboxing would throw on.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module declares no binding variables, so only the "_all" id (0) has a name.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * Sized for its single entry; any other id gets null.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class KeyIdLookup {
    public static final HashMap<String, Integer> keyToId = new HashMap<String, Integer>(0);
  }
}
