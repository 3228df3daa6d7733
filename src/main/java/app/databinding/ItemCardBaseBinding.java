/*
 * An abstract base that holds 21 public final view references for an item card layout. Each
 * reference is assigned once in the constructor. Subclasses pass in views taken from their binding
 * array and add the binding logic themselves. This class declares no variables and no inflate
 * helpers, so everything beyond holding the views lives in subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemCardBaseBinding extends ViewDataBinding {

    /**
     * Subclasses must pass the views positionally in this exact order. The parameters are not
     * annotated and not checked, so a null is stored as given.
     */
    protected ItemCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView primaryText, TextView secondaryText,
                                  AppCompatImageView leadingIcon, MaterialCardView cardView,
                                  ConstraintLayout contentLayout, AppCompatImageView startIcon,
                                  AppCompatImageView endIcon, TextView subtitleText,
                                  AppCompatImageView actionIcon, MaterialCardView actionCard,
                                  TextView valueText, ImageView badgeImage,
                                  AppCompatImageView arrowIcon, TextView oddsText,
                                  TextView stakeText, TextView amountText,
                                  AppCompatImageView closeIcon, Group detailsGroup,
                                  View topDivider, View bottomDivider, ImageView logoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.leadingIcon = leadingIcon;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.subtitleText = subtitleText;
        this.actionIcon = actionIcon;
        this.actionCard = actionCard;
        this.valueText = valueText;
        this.badgeImage = badgeImage;
        this.arrowIcon = arrowIcon;
        this.oddsText = oddsText;
        this.stakeText = stakeText;
        this.amountText = amountText;
        this.closeIcon = closeIcon;
        this.detailsGroup = detailsGroup;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.logoImage = logoImage;
    }

    /**
     * The fields are declared after the constructor. Java allows this because each final field is
     * definitely assigned in the constructor body.
     */
    public final TextView primaryText;
    public final TextView secondaryText;
    public final AppCompatImageView leadingIcon;
    public final MaterialCardView cardView;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView startIcon;
    public final AppCompatImageView endIcon;
    public final TextView subtitleText;
    public final AppCompatImageView actionIcon;
    public final MaterialCardView actionCard;
    public final TextView valueText;
    public final ImageView badgeImage;
    public final AppCompatImageView arrowIcon;
    public final TextView oddsText;
    public final TextView stakeText;
    public final TextView amountText;
    public final AppCompatImageView closeIcon;
    /**
     * As a ConstraintLayout Group, it applies visibility and elevation changes to all the views it
     * references at once.
     */
    public final Group detailsGroup;
    /**
     * Declared as plain View, so any view type passed in for a divider is accepted.
     */
    public final View topDivider;
    public final View bottomDivider;
    public final ImageView logoImage;
}
