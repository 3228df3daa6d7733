/*
 * Holds typed references to the two views of the empty market type card, its root card and its
 * message text. The inflate methods build the layout through the data binding library and return a
 * subclass with both fields set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

public abstract class MarketTypeEmptyCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final TextView emptyText;

    /**
     * The fields are final, so a binding always points at the views it was created with.
     */
    protected MarketTypeEmptyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView rootCard, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
        this.emptyText = emptyText;
    }

    @NonNull
    public static MarketTypeEmptyCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default binding component, then delegates with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static MarketTypeEmptyCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_market_type_empty_card, root, attachToRoot, component);
    }
}
