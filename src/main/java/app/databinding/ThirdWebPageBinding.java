/*
 * Abstract binding for a web page screen holding a toolbar, a WebView and a loading container
 * view, inflated from R.layout.layout_third_web_page by the static overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ThirdWebPageBinding extends ViewDataBinding {
   public final LoadingContainerView loadingContainer;
   public final MaterialToolbar toolbar;
   public final WebView webView;

   /**
    * The views are stored as given; the WebView's settings and client are left to the code that
    * uses this binding.
    */
   protected ThirdWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
         LoadingContainerView loadingContainer, MaterialToolbar toolbar, WebView webView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.loadingContainer = loadingContainer;
      this.toolbar = toolbar;
      this.webView = webView;
   }

   public static ThirdWebPageBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * root may be null when attachToRoot is false, and the cast expects the binding class
    * registered for this layout.
    */
   public static ThirdWebPageBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot, Object component) {
      return (ThirdWebPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_third_web_page, root, attachToRoot, component);
   }
}
