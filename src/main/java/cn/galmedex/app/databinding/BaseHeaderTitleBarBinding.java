/*
 * Ties the base_header_title_bar layout to typed references for its background image, container
 * and toolbar. Each inflate or bind overload without a component argument passes DataBindingUtil's
 * default component to its deprecated counterpart. The inflate counterparts build views through
 * ViewDataBinding.inflateInternal, and bind wraps a view that already exists. A concrete subclass
 * receives the three views through the protected constructor.
 */
package cn.galmedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galmedex.app.R;

public abstract class BaseHeaderTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBaseTitlebarBg;

  @NonNull
  public final RelativeLayout rlBaseTitlebar;

  @NonNull
  public final Toolbar tbBaseTitle;

  protected BaseHeaderTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBaseTitlebarBg, RelativeLayout rlBaseTitlebar, Toolbar tbBaseTitle) {
    // The superclass takes the binding component, root view and count of locally observed fields
    // before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBaseTitlebarBg = ivBaseTitlebarBg;
    this.rlBaseTitlebar = rlBaseTitlebar;
    this.tbBaseTitle = tbBaseTitle;
  }

  @NonNull
  public static BaseHeaderTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseHeaderTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseHeaderTitleBarBinding>inflateInternal(inflater, R.layout.base_header_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static BaseHeaderTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseHeaderTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view takes no layout params from a parent and is not attached,
    // so the caller must add it to a hierarchy.
    return ViewDataBinding.<BaseHeaderTitleBarBinding>inflateInternal(inflater, R.layout.base_header_title_bar, null, false, component);
  }

  public static BaseHeaderTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseHeaderTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the superclass bind producing a binding for the base_header_title_bar
    // layout id passed here.
    return (BaseHeaderTitleBarBinding)bind(component, view, R.layout.base_header_title_bar);
  }
}
