/*
 * Holds the close button and web view of the popup layout and inflates that layout. Two inflate
 * overloads exist. The shorter one delegates to the longer with DataBindingUtil's default
 * component. The other passes the given component straight to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the web view popup: a close button and the web view.
 */
public abstract class TelvonexPopupBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final WebView webView;

    protected TelvonexPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton closeButton,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.webView = webView;
    }

    @NonNull
    public static TelvonexPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil has been given, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TelvonexPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument replaces a cast. The concrete class still comes from the layout
        // mapping.
        return ViewDataBinding.<TelvonexPopupBinding>inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_dialog_telvonex_popup, root, attachToRoot, component);
    }
}
