/*
 * Abstract data-binding base for a bet stake row. It holds final references to two image views,
 * four text views and one included view, plus a protected BetStakeEntity slot. Concrete subclasses
 * fill that slot through setViewModel and read it during their own bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.bet.model.BetStakeEntity;

public abstract class JalveDorBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView betIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView removeIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView stakeView;
    @NonNull
    public final TextView oddsText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View includedBinding;
    // variables
    protected BetStakeEntity viewModel;

    /**
     * Passes the binding component, root and count of observed local fields up to ViewDataBinding,
     * then stores each view exactly as the caller supplies it, in parameter order.
     */
    protected JalveDorBaseBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                 final androidx.appcompat.widget.AppCompatImageView betIcon, final androidx.appcompat.widget.AppCompatImageView removeIcon,
                                 final TextView titleText, final TextView stakeView, final TextView oddsText,
                                 final TextView footerText, final View includedBinding) {
        super(bindingComponent, root, localFieldCount);
        this.betIcon = betIcon;
        this.removeIcon = removeIcon;
        this.titleText = titleText;
        this.stakeView = stakeView;
        this.oddsText = oddsText;
        this.footerText = footerText;
        this.includedBinding = includedBinding;
    }

    public abstract void setViewModel(@Nullable BetStakeEntity viewModel);
}
