/*
 * Abstract data-binding base for the result filter layout, exposing its filterLayout and holding
 * rowIndex and columnIndex for subclasses. Both inflate methods go through inflateInternal with
 * layout_result_filter_view and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;

public abstract class ResultFilterViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout filterLayout;

    /**
     * Neither index is read or written here, so the subclasses own them.
     */
    protected int rowIndex;
    protected int columnIndex;

    protected ResultFilterViewBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount
            , final LinearLayout filterLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterLayout = filterLayout;
    }

    public static ResultFilterViewBinding
    inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ResultFilterViewBinding
    inflate(@NonNull final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, final Object bindingComponent) {
        // The cast assumes that the binding registered for this layout extends this class; any
        // other binding type throws ClassCastException.
        return (ResultFilterViewBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_result_filter_view, root, attachToRoot, bindingComponent);
    }
}
