/*
 * Holds typed references to a market card's root and its three child views, built either by
 * inflating the layout or by binding an existing view. bind looks up each child by id and fails at
 * once if one is absent, so a built instance never holds a null child view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvetia.app.base.view.witgets.newest.MarketView;
import com.selvetia.melbetgh.R;

public final class MarketTypeTwoBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayoutCompat marketContainer;

    @NonNull
    public final MarketView oneMarket;

    @NonNull
    public final MarketView twoMarket;

    private MarketTypeTwoBinding(@NonNull CardView rootView,
            @NonNull LinearLayoutCompat marketContainer, @NonNull MarketView oneMarket,
            @NonNull MarketView twoMarket) {
        this.rootView = rootView;
        this.marketContainer = marketContainer;
        this.oneMarket = oneMarket;
        this.twoMarket = twoMarket;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding the view by hand keeps bind working on the
        // layout's own root. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_market_type_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketTypeTwoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to one error path, with id still holding
        // the id that was not found.
        missingId: {
            id = R.id.market_container;
            LinearLayoutCompat marketContainer = ViewBindings.findChildViewById(rootView, id);
            if (marketContainer == null) {
                break missingId;
            }

            id = R.id.one;
            MarketView oneMarket = ViewBindings.findChildViewById(rootView, id);
            if (oneMarket == null) {
                break missingId;
            }

            id = R.id.two;
            MarketView twoMarket = ViewBindings.findChildViewById(rootView, id);
            if (twoMarket == null) {
                break missingId;
            }

            // The root is cast to CardView, so a layout with a different root type fails here with
            // ClassCastException.
            return new MarketTypeTwoBinding((CardView) rootView, marketContainer, oneMarket,
                    twoMarket);
        }
        // The resource name turns the numeric id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
