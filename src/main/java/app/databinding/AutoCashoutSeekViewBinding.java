/*
 * Exposes the views of the auto cash-out settings layout as final fields, so callers reach the
 * slider, the amount input, the switch and the cards without looking them up. The protected
 * constructor hands the component, root and observed-field count to ViewDataBinding and then
 * stores each view it is given. Instances come from the inflate overloads, which inflate
 * view_auto_cashout_seek_view and return the binding built for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding of the auto cash-out settings: the seek bar, the amount input, the switch and the cards and texts around them.
 */
public abstract class AutoCashoutSeekViewBinding extends ViewDataBinding {

    @NonNull
    public final Slider cashoutSeekbar;

    @NonNull
    public final MaterialTextView minValueText;

    @NonNull
    public final FrameLayout hover;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextInputEditText amountInput;

    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final MaterialTextView cashoutText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialSwitch onSwitch;

    @NonNull
    public final ConstraintLayout partialCashoutLayout;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final MaterialCardView rangeCard;

    @NonNull
    public final MaterialTextView infoText;

    @NonNull
    public final MaterialCardView switchCard;

    @NonNull
    public final MaterialCardView partialCashoutCard;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialCardView footerCard;

    /**
     * Every view argument is stored in a NonNull field, so the binding that calls this has to find
     * each of them in the inflated layout. Adding or removing a view changes this signature and
     * that caller together.
     */
    protected AutoCashoutSeekViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Slider cashoutSeekbar,
            MaterialTextView minValueText,
            FrameLayout hover,
            AppCompatImageView icon,
            TextInputEditText amountInput,
            TextInputLayout amountLayout,
            MaterialTextView cashoutText,
            MaterialTextView subtitleText,
            MaterialSwitch onSwitch,
            ConstraintLayout partialCashoutLayout,
            MaterialTextView labelText,
            MaterialCardView rangeCard,
            MaterialTextView infoText,
            MaterialCardView switchCard,
            MaterialCardView partialCashoutCard,
            MaterialTextView footerText,
            MaterialCardView footerCard) {
        // The base constructor runs first; it keeps the root and prepares as many observed-field
        // slots as the count asks for.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain assignments with no checks; the fields are final, so these references stay fixed
        // for the life of the binding.
        this.cashoutSeekbar = cashoutSeekbar;
        this.minValueText = minValueText;
        this.hover = hover;
        this.icon = icon;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.cashoutText = cashoutText;
        this.subtitleText = subtitleText;
        this.onSwitch = onSwitch;
        this.partialCashoutLayout = partialCashoutLayout;
        this.labelText = labelText;
        this.rangeCard = rangeCard;
        this.infoText = infoText;
        this.switchCard = switchCard;
        this.partialCashoutCard = partialCashoutCard;
        this.footerText = footerText;
        this.footerCard = footerCard;
    }

    @NonNull
    public static AutoCashoutSeekViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component, so bindings inflated here use
        // whichever component the app has set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AutoCashoutSeekViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_auto_cashout_seek_view, adds it to root only when
        // attachToRoot is true, and returns the binding generated for that layout. The type
        // argument assumes that the layout maps to this class.
        return ViewDataBinding.<AutoCashoutSeekViewBinding>inflateInternal(inflater, com.selvetia.melbetgh.R.layout.view_auto_cashout_seek_view, root, attachToRoot, component);
    }
}
