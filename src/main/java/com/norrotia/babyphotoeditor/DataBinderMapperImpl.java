/*
 * Data-binding mapper whose lookup tables are both empty. As a result, getDataBinder returns null
 * for every layout and getLayoutId maps every tag to 0. collectDependencies hands the framework
 * the library's base-adapters mapper as the only other mapper to consult.
 */
package com.norrotia.babyphotoeditor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout id to view type table. Created with no entries, so every lookup gets the default value
   * 0.
   */
  private static final SparseIntArray viewTypes;
  static {
    viewTypes = new SparseIntArray(0);
  }
  @NonNull
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList< DataBinderMapper> defaultDataBinders = new ArrayList<DataBinderMapper>(1);
    defaultDataBinders.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return defaultDataBinders;
  }

  @Nullable
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, @NonNull View view, int layoutId) {
   // Since the table is empty, get returns 0 for any id. The tag check is therefore skipped and
   // the method returns null.
   if (viewTypes.get(layoutId) > 0) {
    if (view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this app is a data-binding layout, as in the single-view lookup above.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The app declares no bindable variables, so no BR id has a name.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and any tag missing from the map both give 0. With an empty map, every tag does.
    int layoutId = 0;
    if (tag == null) {
      return 0;
    }
    Integer mappedId = LayoutIdsHolder.nameToId.get(tag);
    if (mappedId != null) {
      layoutId = mappedId;
    }
    return layoutId;
  }

  /**
   * Holder class: its map is built on the first getLayoutId call with a non-null tag, not when the
   * mapper loads.
   */
  private static class LayoutIdsHolder {
    final static HashMap<String, Integer> nameToId;
    static {
          nameToId = new HashMap<String, Integer>(0);
    }
  }
}
