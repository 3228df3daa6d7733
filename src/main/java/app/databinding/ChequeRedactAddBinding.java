/*
 * Abstract binding base for the cheque redact add item, holding a click listener variable for
 * concrete bindings to wire to views; both inflate overloads inflate that layout through the data
 * binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ChequeRedactAddBinding extends ViewDataBinding {


    protected View.OnClickListener clickListener;

    protected ChequeRedactAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static ChequeRedactAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up but not passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ChequeRedactAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout's generated binding extends this class; otherwise a
        // ClassCastException is thrown.
        return (ChequeRedactAddBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_cheque_redact_add, root, attachToRoot, component);
    }
}
