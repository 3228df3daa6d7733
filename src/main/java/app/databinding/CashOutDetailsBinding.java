/*
 * Gives typed access to the views of fragment_details_my_bets: a CashOutViewDetails widget, a
 * ComposeView, a card with an image, a divider and two texts, and a VeilRecyclerFrameView list.
 * There are no bindable variables, so callers set content through these fields directly. The
 * two-argument inflate forwards to the four-argument one with a null component. That one inflates
 * the layout through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.dravenor.cashout.CashOutViewDetails;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class CashOutDetailsBinding extends ViewDataBinding {
    @NonNull
    public final CashOutViewDetails cashOutDetails;
    /**
     * composeView hosts Compose content inside this view hierarchy, and that content is supplied
     * through ComposeView.setContent.
     */
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final ImageView image;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final VeilRecyclerFrameView veilList;

    /**
     * Parameters are stored in the order received, and primaryText and secondaryText share a type.
     * Swapping them compiles without error but binds each field to the other view.
     */
    protected CashOutDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull CashOutViewDetails cashOutDetails,
            @NonNull ComposeView composeView, @NonNull MaterialCardView card, @NonNull ImageView image,
            @NonNull View divider, @NonNull TextView primaryText, @NonNull TextView secondaryText,
            @NonNull VeilRecyclerFrameView veilList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cashOutDetails = cashOutDetails;
        this.composeView = composeView;
        this.card = card;
        this.image = image;
        this.divider = divider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.veilList = veilList;
    }

    @NonNull
    public static CashOutDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static CashOutDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the binding made for fragment_details_my_bets is of this
        // type. Pointing this call at another layout fails with ClassCastException.
        return (CashOutDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_details_my_bets, root,
                attachToRoot, component);
    }
}
