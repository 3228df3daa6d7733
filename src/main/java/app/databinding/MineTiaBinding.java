/*
 * Holds the view references for the item_bet_details layout, including a constraint Group and a
 * nested ImageRecyclerBinding. It also holds the BetStakeEntity model, which a subclass binds
 * through setModel. Static inflate helpers build the concrete binding for that layout, and the
 * fields are filled once by the subclass constructor.
 */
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

public abstract class MineTiaBinding extends ViewDataBinding {

    public final MaterialCardView telvaVia;

    public final MaterialCardView goAhead;

    /**
     * Setting this Group's visibility changes every view it references together, overriding
     * visibility set on those views one by one.
     */
    public final Group groupHalfOvals;

    public final TextView infoText;

    public final ImageView infoBtn;

    public final TextView amountText;

    /**
     * Typed as plain View, so only base View methods are available on it without a cast.
     */
    public final View topContainer;

    public final TextView tvStakeName;

    public final TextView tvStakeScores;

    public final TextView tvZalraVel;

    public final AppCompatImageView ivZalraVelSecondHalfOval;

    public final AppCompatImageView ivZalraVelFirstHalfOval;

    public final TextView tvEvents;

    public final TextView title;

    public final MaterialCardView betLiveContainer;

    /**
     * Last model stored by a subclass; it is null until one is assigned, and getModel just returns
     * it.
     */
    protected BetStakeEntity model;

    public final AppCompatImageView statusIndicator;

    public final TextView tvTournamentName;

    public final AppCompatImageView boostedIcon;

    public final TextView tvOldFactor;

    public final AppCompatImageView ivZalraVelFullOval;

    public final TextView tvDateAndTime;

    public final AppCompatImageView iconGoAheadComplete;

    public final AppCompatImageView ivSportIcon;

    public final AppCompatImageView iconTelvaViaComplete;

    /**
     * Binding of an included layout; its views are reached through its own fields.
     */
    public final ImageRecyclerBinding pellaDexLayout;

    public final TextView tvFactor;

    public final LinearLayout promotionInfo;

    /**
     * Parameter order differs from field order, and most parameters are TextView or
     * AppCompatImageView. A subclass that passes two of the same type in swapped order would
     * compile yet bind the wrong view.
     */
    protected MineTiaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, MaterialCardView betLiveContainer, AppCompatImageView boostedIcon, MaterialCardView telvaVia, MaterialCardView goAhead, Group groupHalfOvals, AppCompatImageView iconTelvaViaComplete, AppCompatImageView iconGoAheadComplete, ImageView infoBtn, AppCompatImageView ivSportIcon, AppCompatImageView ivZalraVelFullOval, AppCompatImageView ivZalraVelFirstHalfOval, AppCompatImageView ivZalraVelSecondHalfOval, ImageRecyclerBinding pellaDexLayout, TextView infoText, LinearLayout promotionInfo, TextView amountText, View topContainer, TextView tvDateAndTime, TextView tvEvents, TextView tvFactor, TextView tvOldFactor, TextView tvStakeName, TextView tvStakeScores, TextView tvTournamentName, TextView tvZalraVel, AppCompatImageView statusIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.betLiveContainer = betLiveContainer;
        this.boostedIcon = boostedIcon;
        this.telvaVia = telvaVia;
        this.goAhead = goAhead;
        this.groupHalfOvals = groupHalfOvals;
        this.iconTelvaViaComplete = iconTelvaViaComplete;
        this.iconGoAheadComplete = iconGoAheadComplete;
        this.infoBtn = infoBtn;
        this.ivSportIcon = ivSportIcon;
        this.ivZalraVelFullOval = ivZalraVelFullOval;
        this.ivZalraVelFirstHalfOval = ivZalraVelFirstHalfOval;
        this.ivZalraVelSecondHalfOval = ivZalraVelSecondHalfOval;
        this.pellaDexLayout = pellaDexLayout;
        this.infoText = infoText;
        this.promotionInfo = promotionInfo;
        this.amountText = amountText;
        this.topContainer = topContainer;
        this.tvDateAndTime = tvDateAndTime;
        this.tvEvents = tvEvents;
        this.tvFactor = tvFactor;
        this.tvOldFactor = tvOldFactor;
        this.tvStakeName = tvStakeName;
        this.tvStakeScores = tvStakeScores;
        this.tvTournamentName = tvTournamentName;
        this.tvZalraVel = tvZalraVel;
        this.statusIndicator = statusIndicator;
    }

    /**
     * Abstract: each concrete binding decides how the model reaches the views, and this class only
     * keeps the field.
     */
    public abstract void setModel(BetStakeEntity model);

    public BetStakeEntity getModel() {
        return model;
    }

    /**
     * Forwards to the four-argument form with a null binding component.
     */
    public static MineTiaBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The Data Binding runtime inflates item_bet_details under root, attaching it only if
     * attachToRoot is true, and returns the binding built for that layout.
     */
    public static MineTiaBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_bet_details, root, attachToRoot, component);
    }
}
