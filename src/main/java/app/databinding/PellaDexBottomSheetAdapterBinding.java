/*
 * Exposes the views of one entry in a bottom sheet list: a ConstraintLayout container, an amount
 * text and an icon. A concrete subclass implements the abstract setStake, through which callers
 * hand over the Stake the entry displays. The inflate methods build the layout through the data
 * binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.selvetia.app.model.websocket.data.response.Stake;
import com.google.android.material.textview.MaterialTextView;

public abstract class PellaDexBottomSheetAdapterBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This field, named root, is the layout's own container; it is not the ViewGroup parameter
     * also named root in inflate, which is only the parent passed to the inflater.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView amountText;

    @NonNull
    public final AppCompatImageView iconView;

    @Bindable
    protected Stake stake;

    protected PellaDexBottomSheetAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, MaterialTextView amountText, AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.amountText = amountText;
        this.iconView = iconView;
    }

    /**
     * Abstract, so the concrete subclass decides how a Stake updates the views; null is permitted
     * by the annotation.
     */
    public abstract void setStake(@Nullable Stake stake);

    @NonNull
    public static PellaDexBottomSheetAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default binding component, then delegates with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static PellaDexBottomSheetAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_bet_builder_bottom_sheet_adapter, root, attachToRoot, component);
    }
}
