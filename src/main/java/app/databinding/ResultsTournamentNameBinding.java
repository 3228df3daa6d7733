/*
 * Declares the views of the item_results_tournament_name layout (name and count texts, a card and
 * a winners RecyclerView) with two bindable variables, an expanded flag and a Tournament, whose
 * setters subclasses implement. Instances are built by the inflate methods through
 * ViewDataBinding.inflateInternal with that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ResultsTournamentNameBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView countText;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final RecyclerView winnersList;

    /**
     * A boxed Boolean, so it can be null as well as true or false; code that reads it must handle
     * null before unboxing.
     */
    @Bindable
    protected Boolean mExpanded;

    @Bindable
    protected Tournament mTournament;

    /**
     * Arguments are stored by position: name text, card, winners list, count text.
     */
    protected ResultsTournamentNameBinding(Object component,
            View root,
            int localFieldCount,
            MaterialTextView nameText_,
            MaterialCardView cardView_,
            RecyclerView winnersList_,
            MaterialTextView countText_) {
        super(component, root, localFieldCount);
        this.nameText = nameText_;
        this.cardView = cardView_;
        this.winnersList = winnersList_;
        this.countText = countText_;
    }

    @NonNull
    public static ResultsTournamentNameBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // The result of getDefaultComponent is dropped, and null is passed as the component.
        return inflate(layoutInflater, parent, attachToParent, null);
    }

    @NonNull
    public static ResultsTournamentNameBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The returned object is cast to this abstract type, so the layout's binding must extend
        // it.
        return (ResultsTournamentNameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_results_tournament_name, parent, attachToParent, component);
    }

    public abstract void setExpanded(@Nullable Boolean expanded);

    public abstract void setTournament(@Nullable Tournament tournament);
}
