package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.selvetia.app.application.betslipnew.JalveDorFavoriteAmountsView;
import com.selvetia.app.application.betslipnew.FreeBetSlider;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View references for item_bet_slip_single_freebet. It declares no bindable variables, so every
 * view is reached through these fields.
 */
public abstract class JalveDorSingleFreebetBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final MaterialCardView freebetCard;

    @NonNull
    public final TextView stakeLabelText;

    @NonNull
    public final TextView oddsText;

    @NonNull
    public final AppCompatImageView removeIcon;

    @NonNull
    public final MaterialCardView amountCard;

    @NonNull
    public final TextInputEditText amountInput;

    @NonNull
    public final MaterialCardView amountInputCard;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView infoIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView logoIcon;

    @NonNull
    public final MaterialCardView headerCard;

    @NonNull
    public final TextView marketText;

    @NonNull
    public final TextView selectionText;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final AppCompatImageView warningIcon;

    @NonNull
    public final TextView maxText;

    @NonNull
    public final TextView minText;

    @NonNull
    public final TextView sliderLabelText;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final JalveDorFavoriteAmountsView favoriteAmountsView;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView freebetIcon;

    @NonNull
    public final MaterialCardView rewardCard;

    @NonNull
    public final FreeBetSlider freeBetSlider;

    @NonNull
    public final MaterialSwitch enableSwitch;

    /**
     * A ConstraintLayout Group sets the visibility of all its referenced views. A visibility set
     * directly on a member can be overridden by the group on the next layout.
     */
    @NonNull
    public final Group amountGroup;

    /**
     * Same rule as amountGroup: show or hide the freebet views through this group, not through the
     * views one by one.
     */
    @NonNull
    public final Group freebetGroup;

    /**
     * Same rule as amountGroup: toggle the slider views through this group.
     */
    @NonNull
    public final Group sliderGroup;

    @NonNull
    public final View topDividerView;

    @NonNull
    public final View bottomDividerView;

    /**
     * Thirty-five views are stored in parameter order. Many share a type such as TextView or
     * AppCompatImageView, so a swapped argument still compiles and silently binds the wrong view.
     */
    protected JalveDorSingleFreebetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView freebetCard, TextView stakeLabelText, TextView oddsText, AppCompatImageView removeIcon,
            MaterialCardView amountCard, TextInputEditText amountInput, MaterialCardView amountInputCard,
            ConstraintLayout contentLayout, AppCompatImageView infoIcon, AppCompatImageView closeIcon,
            TextView titleText, AppCompatImageView logoIcon, MaterialCardView headerCard, TextView marketText,
            TextView selectionText, TextView resultText, AppCompatImageView statusIcon,
            AppCompatImageView warningIcon, TextView maxText, TextView minText, TextView sliderLabelText,
            AppCompatImageView arrowIcon, JalveDorFavoriteAmountsView favoriteAmountsView, AppCompatTextView footerText,
            ConstraintLayout footerLayout, View dividerView, AppCompatImageView freebetIcon, MaterialCardView rewardCard,
            FreeBetSlider freeBetSlider, MaterialSwitch enableSwitch, Group amountGroup, Group freebetGroup,
            Group sliderGroup, View topDividerView, View bottomDividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.freebetCard = freebetCard;
        this.stakeLabelText = stakeLabelText;
        this.oddsText = oddsText;
        this.removeIcon = removeIcon;
        this.amountCard = amountCard;
        this.amountInput = amountInput;
        this.amountInputCard = amountInputCard;
        this.contentLayout = contentLayout;
        this.infoIcon = infoIcon;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.logoIcon = logoIcon;
        this.headerCard = headerCard;
        this.marketText = marketText;
        this.selectionText = selectionText;
        this.resultText = resultText;
        this.statusIcon = statusIcon;
        this.warningIcon = warningIcon;
        this.maxText = maxText;
        this.minText = minText;
        this.sliderLabelText = sliderLabelText;
        this.arrowIcon = arrowIcon;
        this.favoriteAmountsView = favoriteAmountsView;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.dividerView = dividerView;
        this.freebetIcon = freebetIcon;
        this.rewardCard = rewardCard;
        this.freeBetSlider = freeBetSlider;
        this.enableSwitch = enableSwitch;
        this.amountGroup = amountGroup;
        this.freebetGroup = freebetGroup;
        this.sliderGroup = sliderGroup;
        this.topDividerView = topDividerView;
        this.bottomDividerView = bottomDividerView;
    }

    /**
     * Same as the four-argument overload with a null binding component.
     */
    @NonNull
    public static JalveDorSingleFreebetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * When root is null, attachToRoot has no effect and no parent layout params are applied.
     */
    @NonNull
    public static JalveDorSingleFreebetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_bet_slip_single_freebet, root, attachToRoot, component);
    }
}
