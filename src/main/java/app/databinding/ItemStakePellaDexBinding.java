/*
 * Exposes the views of the item_stake_bet_builder layout: a container, three MarketViewPellaDex
 * market views and a total text. inflate creates the concrete binding through inflateInternal.
 * There are no variables to set, so callers work with the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.witgets.newest.MarketViewPellaDex;
import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemStakePellaDexBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MarketViewPellaDex primaryMarket;

    @NonNull
    public final MarketViewPellaDex secondaryMarket;

    @NonNull
    public final MarketViewPellaDex tertiaryMarket;

    @NonNull
    public final MaterialTextView totalText;

    /**
     * The views arrive in layout slot order.
     */
    protected ItemStakePellaDexBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout container,
            MarketViewPellaDex primaryMarket,
            MarketViewPellaDex secondaryMarket,
            MarketViewPellaDex tertiaryMarket,
            MaterialTextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.primaryMarket = primaryMarket;
        this.secondaryMarket = secondaryMarket;
        this.tertiaryMarket = tertiaryMarket;
        this.totalText = totalText;
    }

    @NonNull
    public static ItemStakePellaDexBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The returned component is unused, and null is forwarded.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemStakePellaDexBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // Inflates item_stake_bet_builder and casts the result to this binding.
        return inflateInternal(
                inflater,
                R.layout.item_stake_bet_builder,
                root, attachToRoot, component);
    }
}
