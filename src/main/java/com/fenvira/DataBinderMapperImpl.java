/*
 * Maps layout resources to their generated data-binding classes. A layout id is first turned into
 * a local index through a static table. The root view's tag is then checked against the expected
 * layout tag before the matching binding is created. Unknown layouts give null, so the dependency
 * mapper collected below can try them.
 */
package com.fenvira;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.outside.health_rpt.i18n1000.R;
import com.fenvira.databinding.TbsWebPageBindingImpl;
import com.fenvira.databinding.WebPageBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Unknown layout ids read as 0 from a SparseIntArray, and the > 0 checks treat 0 as not handled.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.activity_web_og, 1);
    layoutIds.put(R.layout.activity_web_other, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag, or the wrong tag, throws instead of returning null:
      // activity_web_og tagged "layout/activity_web_other_0" gives IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_web_og_0".equals(tag)) {
            return new WebPageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_og is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_web_other_0".equals(tag)) {
            return new TbsWebPageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_other is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No merged layouts are registered here, so once the tag check passes this variant returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
