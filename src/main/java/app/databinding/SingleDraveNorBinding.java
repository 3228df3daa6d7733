/*
 * Abstract binding for the single-bet history item layout. It exposes the item's views and two
 * included child bindings as public final fields that callers fill directly. The constructor first
 * sets up ViewDataBinding with the binding component, root and observed field count, then stores
 * each view; no variables or setters are declared. Both static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_single_bet_history, and the three-argument
 * form passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.dravenor.cashout.CashoutView;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SingleDraveNorBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final MaterialCardView cardFooter;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final CashoutView cashoutView;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final View divider;
    /**
     * These Group fields are ConstraintLayout helpers whose visibility applies to every view they
     * reference. Toggling one shows or hides a whole set of rows together.
     */
    @NonNull
    public final Group groupDetails;
    @NonNull
    public final Group groupExtra;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ImageView imageExtra;
    /**
     * itemModel and includedLayout are bindings of included layouts. Their own views are reached
     * through them, not through fields on this class.
     */
    @NonNull
    public final DraveNorItemBinding itemModel;
    @NonNull
    public final MaterialTextView labelView;
    @NonNull
    public final LinearLayout layoutLeft;
    @NonNull
    public final LinearLayout layoutRight;
    @NonNull
    public final AppCompatImageView infoIcon;
    @NonNull
    public final MaterialTextView infoText;
    @NonNull
    public final TwoTextCardBinding includedLayout;
    @NonNull
    public final TextView textAmount;
    @NonNull
    public final TextView textBetId;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textLabel1;
    @NonNull
    public final TextView textLabel2;
    @NonNull
    public final TextView textLabel3;
    @NonNull
    public final TextView textLabel4;
    @NonNull
    public final TextView textOdds;
    @NonNull
    public final TextView textOutcome;
    @NonNull
    public final TextView textStake;
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView statusImage;
    @NonNull
    public final TextView textWin;

    /**
     * The parameter order differs from the order in which the fields are declared, so a caller
     * must pass views in exactly this sequence. Swapping two views of the same type, such as two
     * TextViews or two Groups, still compiles but wires the wrong views to the fields.
     */
    protected SingleDraveNorBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, TextView textViewTitle, MaterialCardView cardView, AppCompatImageView iconView, LinearLayout layoutLeft, LinearLayout layoutRight, MaterialTextView labelView, MaterialCardView cardFooter, CashoutView cashoutView, ConstraintLayout rootLayout, AppCompatImageView arrowImage, AppCompatImageView statusImage, DraveNorItemBinding itemModel, Group groupDetails, ImageView imageExtra, View divider, TextView textAmount, TextView textOdds, Group groupExtra, AppCompatImageView infoIcon, MaterialTextView infoText, TextView textStake, TextView textWin, TextView textBetId, TextView textDate, TextView textOutcome, TextView textLabel1, TextView textLabel2, TextView textLabel3, TextView textLabel4, TwoTextCardBinding includedLayout, AppCompatImageView closeIcon) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textViewTitle = textViewTitle;
        this.cardView = cardView;
        this.iconView = iconView;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.labelView = labelView;
        this.cardFooter = cardFooter;
        this.cashoutView = cashoutView;
        this.rootLayout = rootLayout;
        this.arrowImage = arrowImage;
        this.statusImage = statusImage;
        this.itemModel = itemModel;
        this.groupDetails = groupDetails;
        this.imageExtra = imageExtra;
        this.divider = divider;
        this.textAmount = textAmount;
        this.textOdds = textOdds;
        this.groupExtra = groupExtra;
        this.infoIcon = infoIcon;
        this.infoText = infoText;
        this.textStake = textStake;
        this.textWin = textWin;
        this.textBetId = textBetId;
        this.textDate = textDate;
        this.textOutcome = textOutcome;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.includedLayout = includedLayout;
        this.closeIcon = closeIcon;
    }

    /**
     * Behaves the same as the four-argument form with a null component.
     */
    public static SingleDraveNorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static SingleDraveNorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated item is added to root immediately. When it is
        // false, root only supplies layout parameters and the caller attaches the view later.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_single_bet_history, root, attachToRoot, component);
    }
}
