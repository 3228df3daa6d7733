/*
 * Binds layout_tournament_prize_view: an included header binding, a LinearLayout for prizes and a
 * horizontal scroll view. The constructor sets the views once, and the inflate overloads create
 * instances.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public abstract class TournamentPrizeViewBinding extends androidx.databinding.ViewDataBinding {

    public final OutcomeCardBinding headerBinding;

    /**
     * The constructor leaves this at its default of 0, and only subclasses can change it.
     */
    protected int viewIndex;
    public final LinearLayout prizeContainer;
    public final HorizontalScrollView prizeScroll;

    protected TournamentPrizeViewBinding(Object obj, View view, int i, OutcomeCardBinding outcomeCardBinding, LinearLayout linearLayout, HorizontalScrollView horizontalScrollView) {
        super(obj, view, i);
        this.headerBinding = outcomeCardBinding;
        this.prizeContainer = linearLayout;
        this.prizeScroll = horizontalScrollView;
    }

    /**
     * Forwards to the four-argument overload with a null binding component.
     */
    public static TournamentPrizeViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToRoot, null);
    }

    /**
     * Same inflateInternal path as the other bindings; the cast needs the layout to map to this
     * type.
     */
    public static TournamentPrizeViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        return (TournamentPrizeViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, com.selvetia.melbetgh.R.layout.layout_tournament_prize_view, viewGroup, attachToRoot, obj);
    }
}
