/*
 * Holds the title text, divider and two winner text views of the
 * item_sport_tournament_many_winners_single_item layout, and inflates that layout. The
 * three-argument inflate forwards to the four-argument one with a null component, which calls
 * ViewDataBinding.inflateInternal and casts the result. No bindable variables are declared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class SportTournamentManyWinnersItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView secondWinnerText;

    @NonNull
    public final MaterialTextView firstWinnerText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final View divider;

    /**
     * Arguments are stored by position: title, divider, first winner, second winner.
     */
    protected SportTournamentManyWinnersItemBinding(Object component,
            View root,
            int localFieldCount,
            MaterialTextView titleText_,
            View divider_,
            MaterialTextView firstWinnerText_,
            MaterialTextView secondWinnerText_) {
        super(component, root, localFieldCount);
        this.titleText = titleText_;
        this.divider = divider_;
        this.firstWinnerText = firstWinnerText_;
        this.secondWinnerText = secondWinnerText_;
    }

    @NonNull
    public static SportTournamentManyWinnersItemBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The default component is fetched and not used.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, parent, attachToParent, null);
    }

    @NonNull
    public static SportTournamentManyWinnersItemBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // If attachToParent is true, the inflated root is added to parent. The cast throws
        // ClassCastException if the binding is of another class.
        return (SportTournamentManyWinnersItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_sport_tournament_many_winners_single_item, parent, attachToParent, component);
    }
}
