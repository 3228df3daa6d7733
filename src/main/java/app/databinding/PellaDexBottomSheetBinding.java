/*
 * Stores the views of the bet builder bottom sheet, from the header card with its close icon,
 * through the stake list and odds summary, to the action layout. It also inflates
 * fragment_bet_builder_bottom_sheet. The three-argument inflate delegates to the four-argument one
 * with the default component. That overload calls ViewDataBinding.inflateInternal, which builds
 * the concrete binding whose constructor fills these fields. No bindable variables are declared,
 * so views are updated through the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding of the bet builder sheet: the header, the stakes list, the odds and the action button.
 */
public abstract class PellaDexBottomSheetBinding extends ViewDataBinding {

    /**
     * The container that holds actionButton.
     */
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Header, body and summary are separate MaterialCardView fields, so each can be styled or
     * hidden on its own.
     */
    @NonNull
    public final MaterialCardView headerCard;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final MaterialCardView bodyCard;

    @NonNull
    public final AppCompatTextView oddsText;

    @NonNull
    public final MaterialTextView amountText;

    /**
     * The odds row, held as a LinearLayout so it can be shown or hidden as a whole.
     */
    @NonNull
    public final LinearLayout oddLayout;

    @NonNull
    public final MaterialTextView totalText;

    @NonNull
    public final MaterialTextView hintText;

    /**
     * The stake list stays empty until an adapter is attached. emptyText is a separate view next
     * to it.
     */
    @NonNull
    public final RecyclerView stakeRecycle;

    @NonNull
    public final MaterialTextView emptyText;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final MaterialCardView summaryCard;

    /**
     * Fields are filled by argument position. Many arguments share the type MaterialTextView, so
     * an order slip still compiles but swaps the texts.
     */
    protected PellaDexBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout actionLayout,
            MaterialButton actionButton,
            MaterialTextView titleText,
            MaterialCardView headerCard,
            AppCompatImageView closeIcon,
            MaterialCardView bodyCard,
            AppCompatTextView oddsText,
            MaterialTextView amountText,
            LinearLayout oddLayout,
            MaterialTextView totalText,
            MaterialTextView hintText,
            RecyclerView stakeRecycle,
            MaterialTextView emptyText,
            LinearLayout textLayout,
            MaterialCardView summaryCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.headerCard = headerCard;
        this.closeIcon = closeIcon;
        this.bodyCard = bodyCard;
        this.oddsText = oddsText;
        this.amountText = amountText;
        this.oddLayout = oddLayout;
        this.totalText = totalText;
        this.hintText = hintText;
        this.stakeRecycle = stakeRecycle;
        this.emptyText = emptyText;
        this.textLayout = textLayout;
        this.summaryCard = summaryCard;
    }

    @NonNull
    public static PellaDexBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers without one still get a binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PellaDexBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the binding class registered for this layout. With attachToRoot
        // true, the view is added to root.
        return ViewDataBinding.<PellaDexBottomSheetBinding>inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_bet_builder_bottom_sheet, root, attachToRoot, component);
    }
}
