/*
 * Wraps the stakes detail item layout, giving typed references to its three cards, two
 * RecyclerViews, icons, title, inner frame and container, and inflates that layout through the
 * data binding runtime. Callers get an instance from inflate, then fill the two lists and style
 * the cards through these public fields. The class declares no bindable variables, so nothing here
 * is rebound automatically and all view updates are up to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class MatchDetailStakesBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialCardView startCard;

    @NonNull
    public final RecyclerView stakesList;

    @NonNull
    public final MaterialCardView endCard;

    @NonNull
    public final RecyclerView optionsList;

    @NonNull
    public final FrameLayout innerFrame;

    @NonNull
    public final MaterialCardView footerCard;

    @NonNull
    public final AppCompatImageView footerIcon;

    @NonNull
    public final ConstraintLayout stakesContainer;

    /**
     * The parameter order differs from the field declaration order. A subclass must pass views in
     * this parameter order, because each argument is stored in the field of the same name below,
     * not by declaration position.
     */
    protected MatchDetailStakesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconEnd
        , AppCompatImageView iconStart
        , MaterialTextView titleText
        , ConstraintLayout stakesContainer
        , RecyclerView stakesList
            , MaterialCardView startCard
            , RecyclerView optionsList
            , MaterialCardView endCard
            , FrameLayout innerFrame
            , MaterialCardView footerCard
            , AppCompatImageView footerIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconEnd = iconEnd;
        this.iconStart = iconStart;
        this.titleText = titleText;
        this.stakesContainer = stakesContainer;
        this.stakesList = stakesList;
        this.startCard = startCard;
        this.optionsList = optionsList;
        this.endCard = endCard;
        this.innerFrame = innerFrame;
        this.footerCard = footerCard;
        this.footerIcon = footerIcon;
    }

    /**
     * Convenience form for callers without a binding component of their own; the result is the
     * same typed binding the four-argument form returns.
     */
    @NonNull
    public static MatchDetailStakesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast to this type succeeds only if the layout resource is bound to a subclass of it.
     * Otherwise a ClassCastException is thrown here.
     */
    @NonNull
    public static MatchDetailStakesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _component) {
        return (MatchDetailStakesBinding) ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_match_detail_stakes, root, attachToRoot, _component);
    }

}
