/*
 * Binds the fragment_details_edited_bets layout: a scroll view whose cards hold title, status,
 * odds, stake and winnings texts, three recycler lists, dividers, icons and two constraint groups.
 * The constructor stores each view once. The static inflate overloads are the entry points, and
 * both lead into ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class EditedBetsDetailsBinding extends androidx.databinding.ViewDataBinding {
    public final MaterialCardView thirdCard;
    public final MaterialCardView detailsCard;
    public final MaterialCardView footerCard;
    public final ImageView secondIcon;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling one
     * group shows or hides a whole block of the layout at once.
     */
    public final Group firstGroup;
    public final Group secondGroup;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    /**
     * The recycler lists show no rows until an adapter is set on them, and none is set here.
     */
    public final RecyclerView selectionList;
    public final ScrollView scrollView;
    public final TextView footerText;
    public final TextView fifthText;
    public final TextView fourthText;
    public final ImageView statusIcon;
    public final TextView oddsText;
    public final TextView secondTitle;
    public final TextView sixthText;
    public final TextView statusText;
    public final TextView stakeText;
    public final TextView thirdText;
    public final TextView thirdTitle;
    public final TextView titleText;
    public final TextView winningsText;
    public final View firstDivider;
    public final View secondDivider;
    public final View footerDivider;
    public final ImageView thirdIcon;

    /**
     * The 27 view arguments follow the layout's order, which differs from the field declaration
     * order above. Many of them share the type TextView, so a subclass passing them in the wrong
     * order still compiles but wires the wrong views.
     */
    protected EditedBetsDetailsBinding(Object obj, View view, int i, MaterialCardView detailsCard, TextView titleText, ImageView statusIcon, TextView statusText, RecyclerView selectionList, TextView oddsText, TextView stakeText, TextView winningsText, View firstDivider, ImageView secondIcon, RecyclerView secondList, TextView secondTitle, View secondDivider, Group firstGroup, Group secondGroup, MaterialCardView thirdCard, TextView thirdTitle, ImageView thirdIcon, TextView thirdText, RecyclerView thirdList, TextView fourthText, TextView fifthText, TextView sixthText, View footerDivider, ScrollView scrollView, MaterialCardView footerCard, TextView footerText) {
        super(obj, view, i);
        this.detailsCard = detailsCard;
        this.titleText = titleText;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.selectionList = selectionList;
        this.oddsText = oddsText;
        this.stakeText = stakeText;
        this.winningsText = winningsText;
        this.firstDivider = firstDivider;
        this.secondIcon = secondIcon;
        this.secondList = secondList;
        this.secondTitle = secondTitle;
        this.secondDivider = secondDivider;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdCard = thirdCard;
        this.thirdTitle = thirdTitle;
        this.thirdIcon = thirdIcon;
        this.thirdText = thirdText;
        this.thirdList = thirdList;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.footerDivider = footerDivider;
        this.scrollView = scrollView;
        this.footerCard = footerCard;
        this.footerText = footerText;
    }

    /**
     * Forwards with a null binding component.
     */
    public static EditedBetsDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToRoot, null);
    }

    /**
     * The cast relies on fragment_details_edited_bets mapping to this binding type; attachToRoot
     * decides whether the inflated root is added to viewGroup.
     */
    public static EditedBetsDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        return (EditedBetsDetailsBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, com.selvetia.melbetgh.R.layout.fragment_details_edited_bets, viewGroup, attachToRoot, obj);
    }
}
