/*
 * Holds typed references to the views of the item_match_detail_stakes_bet_builder layout. These
 * are a card whose header carries a title, subtitle and amount, a markets count, and two recycler
 * views for markets and selections. It declares no bound variables. A concrete subclass created
 * through inflateInternal fills these fields from the inflated views, and callers reach the views
 * through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemMatchDetailStakesPellaDexBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView amount;

    @NonNull
    public final LinearLayout headerContent;

    @NonNull
    public final MaterialTextView marketsCount;

    @NonNull
    public final RecyclerView marketsRecyclerView;

    @NonNull
    public final RecyclerView selectionsRecyclerView;

    @NonNull
    public final LinearLayoutCompat marketsContainer;

    @NonNull
    public final MaterialCardView cardView;

    /**
     * Parameters arrive in layout slot order, which differs from the field order above, so a
     * subclass must pass the views in exactly this sequence.
     */
    protected ItemMatchDetailStakesPellaDexBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialTextView title,
            MaterialTextView subtitle,
            MaterialTextView amount,
            LinearLayout headerContent,
            MaterialTextView marketsCount,
            RecyclerView marketsRecyclerView,
            RecyclerView selectionsRecyclerView,
            LinearLayoutCompat marketsContainer,
            MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.headerContent = headerContent;
        this.marketsCount = marketsCount;
        this.marketsRecyclerView = marketsRecyclerView;
        this.selectionsRecyclerView = selectionsRecyclerView;
        this.marketsContainer = marketsContainer;
        this.cardView = cardView;
    }

    @NonNull
    public static ItemMatchDetailStakesPellaDexBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component this returns is not kept; null is passed on as the component
        // below.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemMatchDetailStakesPellaDexBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // Inflates the layout and returns its binding cast to this type; attachToRoot decides
        // whether the inflated view is added to root.
        return inflateInternal(
                inflater,
                R.layout.item_match_detail_stakes_bet_builder,
                root, attachToRoot, component);
    }
}
