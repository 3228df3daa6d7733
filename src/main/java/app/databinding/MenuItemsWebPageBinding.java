/*
 * Abstract binding that holds the loading view, toolbar and web view of a menu web page layout.
 * Its static inflate methods build the concrete binding for that layout, and both overloads end in
 * ViewDataBinding.inflateInternal with the layout resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MenuItemsWebPageBinding extends ViewDataBinding {
  @NonNull
  public final LoadingContainerView loadingView;
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final WebView webView;
  
  protected MenuItemsWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingContainerView loadingView, MaterialToolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static MenuItemsWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is fetched but not handed on; null is passed instead
    DataBindingUtil.getDefaultComponent();
    // The three-argument form always passes a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MenuItemsWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the binding registered for this layout must extend it or
    // a ClassCastException is thrown.
    return (MenuItemsWebPageBinding) ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.layout_menu_items_web_page, root, attachToRoot, component);
  }
}
