/*
 * Holds the Lottie animation view and the message text of layout_connectivity_change, and inflates
 * that layout into this binding type. Both inflate overloads end in the four-argument one, which
 * hands the layout to ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ConnectivityChangeBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView messageText;

    protected ConnectivityChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animationView, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.messageText = messageText;
    }

    @NonNull
    public static ConnectivityChangeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and its result is dropped, so the next call passes null
        // and no binding component is supplied.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ConnectivityChangeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated view is added to root. If it is false, root only
        // supplies layout parameters.
        return (ConnectivityChangeBinding) ViewDataBinding.inflateInternal(inflater,
                com.selvetia.melbetgh.R.layout.layout_connectivity_change, root, attachToRoot, component);
    }
}
