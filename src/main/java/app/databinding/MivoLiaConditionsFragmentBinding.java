/*
 * Binds the conditions fragment layout, inflated from fragment_bet_race_conditions. It holds two
 * MaterialCardViews, five MaterialTextViews, two MivoLiaPrizeViews, two RecyclerViews and five
 * nested TitleSubtitleBinding2 bindings. It declares no variables or setters, so the views are
 * reached only through the public fields. Instances come from the static inflate methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.application.mivolia.MivoLiaPrizeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class MivoLiaConditionsFragmentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The five prize fields hold nested bindings of one type, so only the field each lands in
     * tells them apart.
     */
    public final TitleSubtitleBinding2 prizeFirst;

    public final TitleSubtitleBinding2 prizeSecond;

    public final com.google.android.material.card.MaterialCardView cardView;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MivoLiaPrizeView prizeView;

    public final RecyclerView conditionsList;

    public final MaterialTextView footerText;

    public final TitleSubtitleBinding2 prizeThird;

    public final TitleSubtitleBinding2 prizeFourth;

    public final MaterialCardView secondaryCard;

    public final MaterialTextView labelText;

    public final MaterialTextView valueText;

    public final MivoLiaPrizeView secondaryPrizeView;

    public final TitleSubtitleBinding2 prizeFifth;

    public final RecyclerView rulesList;

    /**
     * Sixteen arguments map to fields by position. With five TitleSubtitleBinding2 and five
     * MaterialTextView parameters, a reordered call still compiles and fills the wrong field.
     */
    protected MivoLiaConditionsFragmentBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        TitleSubtitleBinding2 prizeFirst,
        TitleSubtitleBinding2 prizeSecond,
        MaterialCardView cardView,
        MaterialTextView titleText,
        MaterialTextView subtitleText,
        MivoLiaPrizeView prizeView,
        RecyclerView conditionsList,
        MaterialTextView footerText,
        TitleSubtitleBinding2 prizeThird,
        TitleSubtitleBinding2 prizeFourth,
        MaterialCardView secondaryCard,
        MaterialTextView labelText,
        MaterialTextView valueText,
        MivoLiaPrizeView secondaryPrizeView,
        TitleSubtitleBinding2 prizeFifth,
        RecyclerView rulesList
    ) {
        // Base class setup comes before any field assignment.
        super((Object)_bindingComponent, (View)_root, (int)_localFieldCount);
        this.prizeFirst = prizeFirst;
        this.prizeSecond = prizeSecond;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.prizeView = prizeView;
        this.conditionsList = conditionsList;
        this.footerText = footerText;
        this.prizeThird = prizeThird;
        this.prizeFourth = prizeFourth;
        this.secondaryCard = secondaryCard;
        this.labelText = labelText;
        this.valueText = valueText;
        this.secondaryPrizeView = secondaryPrizeView;
        this.prizeFifth = prizeFifth;
        this.rulesList = rulesList;
    }

    /**
     * Calls the overload below with a null component.
     */
    public static MivoLiaConditionsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static MivoLiaConditionsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The layout name differs from the class name. The cast holds only while
        // fragment_bet_race_conditions is bound to this class.
        return ((MivoLiaConditionsFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_bet_race_conditions, root, attachToRoot, component));
    }

}
