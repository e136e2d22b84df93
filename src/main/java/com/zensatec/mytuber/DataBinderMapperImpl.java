/*
 * Turns a layout resource id and an inflated view into a binding object. layoutIds maps each known
 * layout to a local constant, and the view's tag must match that layout's expected tag string or
 * an exception is thrown. Unknown layouts give null, and a lookup from tag back to layout id is
 * also provided.
 */
package com.zensatec.mytuber;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatec.mytuber.databinding.KeypadNumberLayoutBindingImpl;
import com.zensatec.mytuber.databinding.NumberCustomLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_KEYPAD_NUMBER = 1;

  public static final int LAYOUT_NUMBERCUSTOMLAYOUT = 2;

  /**
   * SparseIntArray returns 0 for missing keys, which is why the checks below treat values above 0
   * as known.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.V1, LAYOUT_KEYPAD_NUMBER);
    layoutIds.put(R.layout.K2, LAYOUT_NUMBERCUSTOMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.V1 maps to 1, and a view tagged "layout/keypad_number_layout_0" then
    // yields KeypadNumberLayoutBindingImpl; any other tag throws IllegalArgumentException.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_KEYPAD_NUMBER: {
          if ("layout/keypad_number_layout_0".equals(tag)) {
            return new KeypadNumberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keypad_number_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NUMBERCUSTOMLAYOUT: {
          if ("layout/number_custom_layout_0".equals(tag)) {
            return new NumberCustomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for number_custom_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // An unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // 0 maps to "_all" and 1 to "numberkeypad", matching the BR constants; other ids give null.
    return InnerBrLookup.brNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the data binding library's own mapper as the one dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(2);

    static {
      layoutIdsByTag.put("layout/keypad_number_layout_0", R.layout.V1);
      layoutIdsByTag.put("layout/number_custom_layout_0", R.layout.K2);
    }
  }
  public static class InnerBrLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(2);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "numberkeypad");
    }
  }
}
