package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

import app.bet.model.BetStakeEntity;

/**
 * Base binding for the item_bet_details layout. It holds one final field per view with an id, each
 * set once in the constructor and never reassigned. A subclass supplies setModel.
 */
public abstract class MineTiaBinding extends ViewDataBinding {

    public final MaterialCardView cardLeft;

    public final MaterialCardView cardRight;

    public final Group group;

    public final TextView infoText;

    public final ImageView endIcon;

    public final TextView amountText;

    public final View separator;

    public final TextView winText;

    public final TextView taxText;

    public final TextView payoutText;

    public final AppCompatImageView closeIcon;

    public final AppCompatImageView arrowIcon;

    public final TextView valueText;

    public final TextView title;

    public final MaterialCardView container;

    /**
     * Holds the entity the subclass stores. It is null until one is stored.
     */
    protected BetStakeEntity model;

    public final AppCompatImageView shareIcon;

    public final TextView totalText;

    public final AppCompatImageView icon;

    public final TextView stakeText;

    public final AppCompatImageView statusIcon;

    public final TextView labelText;

    public final AppCompatImageView centerIcon;

    public final AppCompatImageView betIcon;

    public final AppCompatImageView startIcon;

    /**
     * This is the binding of an included layout, not a plain view, so its views are reached
     * through it.
     */
    public final ImageRecyclerBinding imageList;

    public final TextView oddsText;

    public final LinearLayout infoRow;

    /**
     * The argument order differs from the field order, so a subclass must follow this parameter
     * list and not the field listing.
     */
    protected MineTiaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, MaterialCardView container, AppCompatImageView icon, MaterialCardView cardLeft, MaterialCardView cardRight, Group group, AppCompatImageView startIcon, AppCompatImageView centerIcon, ImageView endIcon, AppCompatImageView betIcon, AppCompatImageView statusIcon, AppCompatImageView arrowIcon, AppCompatImageView closeIcon, ImageRecyclerBinding imageList, TextView infoText, LinearLayout infoRow, TextView amountText, View separator, TextView labelText, TextView valueText, TextView oddsText, TextView stakeText, TextView winText, TextView taxText, TextView totalText, TextView payoutText, AppCompatImageView shareIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
        this.icon = icon;
        this.cardLeft = cardLeft;
        this.cardRight = cardRight;
        this.group = group;
        this.startIcon = startIcon;
        this.centerIcon = centerIcon;
        this.endIcon = endIcon;
        this.betIcon = betIcon;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.closeIcon = closeIcon;
        this.imageList = imageList;
        this.infoText = infoText;
        this.infoRow = infoRow;
        this.amountText = amountText;
        this.separator = separator;
        this.labelText = labelText;
        this.valueText = valueText;
        this.oddsText = oddsText;
        this.stakeText = stakeText;
        this.winText = winText;
        this.taxText = taxText;
        this.totalText = totalText;
        this.payoutText = payoutText;
        this.shareIcon = shareIcon;
    }

    /**
     * Declared here so holders can set the row's entity without knowing the concrete binding
     * subclass.
     */
    public abstract void setModel(BetStakeEntity model);

    public BetStakeEntity getModel() {
        return model;
    }

    /**
     * Same as the four-argument overload, but passes a null binding component.
     */
    public static MineTiaBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates item_bet_details and returns its binding. With attachToRoot true, the view is also
     * added to root.
     */
    public static MineTiaBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_bet_details, root, attachToRoot, component);
    }
}
