/*
 * Abstract binding for the empty-outright item layout, with no view fields. Both static inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.item_empty_outright_view. The
 * three-argument form delegates with a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;

public abstract class EmptyOutrightViewBinding extends ViewDataBinding {
    protected EmptyOutrightViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static EmptyOutrightViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static EmptyOutrightViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated view is added to root or only measured against
        // root's layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_empty_outright_view, root, attachToRoot, component);
    }
}
