/*
 * Resolves a root view to its binding class by the layout tag on the view and ignores layoutId, so
 * an unknown tag yields null. The other lookups return fixed answers. The library's own mapper is
 * listed as a dependency so that its bindings resolve too.
 */
package cn.galmedex.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import cn.galmedex.app.databinding.ActivityLoginBinding;
import cn.galmedex.app.databinding.ActivityModifyPasswordBindingImpl;
import cn.galmedex.app.databinding.BaseHeaderTitleBarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The layout tag is matched as a plain string, so a layout added without a branch here gets
    // null.
    Object tag = view.getTag();
    if ("layout/activity_modify_password_0".equals(tag)) {
      return new ActivityModifyPasswordBindingImpl(component, view);
    }
    if ("layout/activity_login_0".equals(tag)) {
      return new ActivityLoginBinding(component, view);
    }
    if ("layout/base_header_title_bar_0".equals(tag)) {
      return new BaseHeaderTitleBarBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the viewModel variable has a name; any other id maps to null.
    return localId == BR.viewModel ? "viewModel" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
