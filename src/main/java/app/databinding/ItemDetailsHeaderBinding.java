/*
 * Binds the item_details_header layout: a FrameLayout root frame plus an included layout exposed
 * as its own DraveNorItemBinding, so callers reach the nested views through includedBinding.
 * Instances come from the inflate methods, which go through ViewDataBinding.inflateInternal with
 * this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;

public abstract class ItemDetailsHeaderBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor, so the included binding never changes for this
     * instance.
     */
    @NonNull
    public final DraveNorItemBinding includedBinding;

    @NonNull
    public final FrameLayout rootFrame;

    protected ItemDetailsHeaderBinding(Object component,
            View root,
            int localFieldCount,
            DraveNorItemBinding includedBinding_,
            FrameLayout rootFrame_) {
        super(component, root, localFieldCount);
        this.includedBinding = includedBinding_;
        this.rootFrame = rootFrame_;
    }

    @NonNull
    public static ItemDetailsHeaderBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, parent, attachToParent, null);
    }

    @NonNull
    public static ItemDetailsHeaderBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The cast throws ClassCastException if the layout produces a binding of another type.
        return (ItemDetailsHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_details_header, parent, attachToParent, component);
    }
}
