/*
 * Holds typed, final references to the views of a card-style info layout: a title, labels and
 * values, five icons, a divider, a ConstraintLayout Group, a footer text and icon, and one nested
 * binding object. It has no bindable variables and no static factory of its own. Its constructor
 * only stores what it receives and passes the root and field count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class DraveNorInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final TextView valueOne;
    @NonNull
    public final TextView valueTwo;
    @NonNull
    public final TextView valueThree;
    @NonNull
    public final AppCompatImageView iconFive;
    @NonNull
    public final View divider;
    /**
     * group is a ConstraintLayout Group, so setting its visibility applies to every view it
     * references. A visibility set directly on one of those views can be overridden by the group
     * on the next layout pass.
     */
    @NonNull
    public final Group group;
    /**
     * includedBinding is itself a binding object, so the views of that part are reached through
     * its own fields rather than through this class.
     */
    @NonNull
    public final CardPairBinding includedBinding;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final AppCompatImageView footerIcon;

    /**
     * The eighteen parameters are stored in the order received. Several share a type, TextView or
     * AppCompatImageView, so a reordering compiles but silently binds fields to the wrong views.
     */
    protected DraveNorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull TextView titleText, @NonNull AppCompatImageView iconOne,
            @NonNull ConstraintLayout layout, @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatImageView iconThree, @NonNull TextView labelOne,
            @NonNull MaterialCardView card, @NonNull TextView labelTwo,
            @NonNull AppCompatImageView iconFour, @NonNull TextView valueOne,
            @NonNull TextView valueTwo, @NonNull TextView valueThree,
            @NonNull AppCompatImageView iconFive, @NonNull View divider, @NonNull Group group,
            @NonNull CardPairBinding includedBinding, @NonNull TextView footerText,
            @NonNull AppCompatImageView footerIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconOne = iconOne;
        this.layout = layout;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.labelOne = labelOne;
        this.card = card;
        this.labelTwo = labelTwo;
        this.iconFour = iconFour;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.iconFive = iconFive;
        this.divider = divider;
        this.group = group;
        this.includedBinding = includedBinding;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
    }
}
