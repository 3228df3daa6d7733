/*
 * Abstract binding for one stake row that holds amount, currency, icon, label and value views and
 * a divider. The constructor passes component, root and index to ViewDataBinding, then stores each
 * view in the field of the same name. The three-argument inflate hands a null component to the
 * four-argument form, which inflates the layout through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;

import com.selvetia.melbetgh.R;

import app.betting.NewTalsaVoMatch;
import app.betting.NewStake;

/**
 * View references for the item_talsavo_stake layout, plus two bindable values, stake and summary.
 * A concrete subclass supplies the setters and the bindings.
 */
public abstract class TalsavoStakeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView stakeAmount;
    @NonNull
    public final TextView stakeCurrency;
    @NonNull
    public final View stakeDivider;
    @NonNull
    public final AppCompatImageView stakeIcon;

    @NonNull
    public final TextView stakeLabel;
    @NonNull
    public final TextView stakeValue;
    /**
     * stake holds a NewTalsaVoMatch and summary holds a NewStake, so the two setters take
     * different types and cannot be swapped.
     */
    @Bindable
    protected NewTalsaVoMatch stake;
    @Bindable
    protected NewStake summary;

    /**
     * Amount, currency, label and value share the TextView type, so passing them out of order
     * still compiles.
     */
    protected TalsavoStakeBinding(
            Object component,
            View root,
            int index,
            TextView stakeAmount,
            TextView stakeCurrency,
            AppCompatImageView stakeIcon,
            TextView stakeLabel,
            TextView stakeValue,
            View stakeDivider
    ) {
        super(component, root, index);
        this.stakeAmount = stakeAmount;
        this.stakeCurrency = stakeCurrency;
        this.stakeIcon = stakeIcon;
        this.stakeLabel = stakeLabel;
        this.stakeValue = stakeValue;
        this.stakeDivider = stakeDivider;
    }

    public static TalsavoStakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static TalsavoStakeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object dataBindingComponent
    ) {
        // The cast holds only while item_talsavo_stake maps to a TalsavoStakeBinding subclass.
        // Any other mapping throws ClassCastException here.
        return (TalsavoStakeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_talsavo_stake, parent, attachToParent, dataBindingComponent);
    }

    /**
     * Neither setter carries a nullability annotation, so null handling is left to the
     * implementing subclass.
     */
    public abstract void setStake(NewTalsaVoMatch value);

    public abstract void setSummary(NewStake value);
}
