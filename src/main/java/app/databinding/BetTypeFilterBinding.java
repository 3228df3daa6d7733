/*
 * Exposes the card and label views of the item_bet_type_filter layout, both marked non-null.
 * Static inflate calls build that layout through the data binding library and return its binding
 * as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * BINDING CLASS FOR ItemBetTypeFilter
 */
public abstract class BetTypeFilterBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView filterCard;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView filterLabel;
    /**
     * A subclass supplies the card first and the label second, and each is stored unchanged in its
     * final field.
     */
    protected BetTypeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView filterCard
        , com.google.android.material.textview.MaterialTextView filterLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterCard = filterCard;
        this.filterLabel = filterLabel;
    }
    @NonNull
    public static BetTypeFilterBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * bindingComponent may be null, which is what the three-argument overload passes. The cast
     * throws ClassCastException if the layout yields another binding class.
     */
    @NonNull
    public static BetTypeFilterBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return (BetTypeFilterBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_bet_type_filter, root, attachToRoot, bindingComponent);
    }
}
