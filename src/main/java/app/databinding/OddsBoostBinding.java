/*
 * Wraps the item_odds_boost layout: text views for boost, odds, stake and title, a LinearLayout
 * for content and a RecyclerView of selections. Two variables feed it, a TalsaVoOfTheDayListener
 * and a TalsaVoOfTheDayResponse, each through an abstract setter. The static inflate pair inflates
 * the layout via ViewDataBinding.inflateInternal and casts the result to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.match.grouping.TalsaVoOfTheDayListener;

import com.selvetia.app.model.rest.data.response.home.TalsaVoOfTheDayResponse;
import com.selvetia.melbetgh.R;

/**
 * Base binding for item_odds_boost. Subclasses keep boostBet and talsaVoData and bind them into
 * the views.
 */
public abstract class OddsBoostBinding extends ViewDataBinding {

    @NonNull
    public final TextView boostText;

    @NonNull
    public final TextView oddsText;

    @NonNull
    public final RecyclerView selectionsList;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView stakeText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Set through setBoostBet; holds a TalsaVoOfTheDayListener, not a bet value.
     */
    @androidx.annotation.Nullable
    protected TalsaVoOfTheDayListener boostBet;

    /**
     * Set through setTalsaVoOfTheDay, whose name differs from this field's.
     */
    @androidx.annotation.Nullable
    protected TalsaVoOfTheDayResponse talsaVoData;

    /**
     * The four TextView parameters share a type, so callers must keep the order boost, odds,
     * stake, title or the wrong views get bound.
     */
    protected OddsBoostBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView boostText, TextView oddsText, TextView stakeText, TextView titleText, LinearLayout contentLayout, RecyclerView selectionsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boostText = boostText;
        this.oddsText = oddsText;
        this.stakeText = stakeText;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.selectionsList = selectionsList;
    }

    public abstract void setBoostBet(@Nullable TalsaVoOfTheDayListener boostBet);

    public abstract void setTalsaVoOfTheDay(@Nullable TalsaVoOfTheDayResponse talsaVoOfTheDay);


    @NonNull
    public static OddsBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component to the four-argument overload.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    @NonNull
    public static OddsBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails with ClassCastException if item_odds_boost maps to another binding class.
        return (OddsBoostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_odds_boost, root, attachToRoot, component);
    }

}
