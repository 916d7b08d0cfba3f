/*
 * Resolves the binding object for an inflated view in two steps. The public layout resource id is
 * mapped to a small private id, then the tag on the root view picks one of three binding classes
 * for that layout's resource variant. Layouts not in the table resolve to null, and
 * collectDependencies adds the library's base adapters mapper to the mappers consulted.
 */
package com.renrera.phoenix.flashlight;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.FlashlightFragmentBinding2;
import app.binding.FlashlightFragmentBinding3;
import app.binding.FlashlightFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FLASHLIGHTFRAGMENTMAIN = 1;

  /**
   * Holds one entry. SparseIntArray.get returns 0 for a missing key, which is why the private ids
   * start at 1 and the lookups below test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashlight_fragment_main, LAYOUT_FLASHLIGHTFRAGMENTMAIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FLASHLIGHTFRAGMENTMAIN: {
          // The tag names the resource folder the layout was inflated from, so each screen-width
          // variant gets its own binding class; for example a root tagged from layout-w360dp
          // yields FlashlightFragmentBinding3.
          if("layout-w600dp/flashlight_fragment_main_0".equals(tag)) {
            return new FlashlightFragmentBindingImpl(bindingComponent, view);
          }
          if("layout/flashlight_fragment_main_0".equals(tag)) {
            return new FlashlightFragmentBinding2(bindingComponent, view);
          }
          if("layout-w360dp/flashlight_fragment_main_0".equals(tag)) {
            return new FlashlightFragmentBinding3(bindingComponent, view);
          }
          // A tag matching none of the three variants is rejected here instead of being bound with
          // the wrong class.
          throw new IllegalArgumentException("The tag for flashlight_fragment_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The first view's tag is still checked for a known layout, but no case builds a binding from
    // several views, so every path ends in null or the exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
