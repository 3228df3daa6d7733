/*
 * Binds a SportTournamentInfo to the item_sport_tournament_finished layout, whose only exposed
 * view is a MaterialCardView root. The abstract setTournamentInfo is how the info enters, and the
 * concrete subclass decides how it reaches the card. The inflate pair inflates the layout through
 * ViewDataBinding and casts the result to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentInfo;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public abstract class SportTournamentFinishedBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardRoot;

    @androidx.annotation.Nullable
    protected SportTournamentInfo tournamentInfo;

    protected SportTournamentFinishedBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
    }

    public abstract void setTournamentInfo(@Nullable SportTournamentInfo tournamentInfo);


    @NonNull
    public static SportTournamentFinishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component to the four-argument overload.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    @NonNull
    public static SportTournamentFinishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the inflated layout's binding is not a subclass of this
        // class.
        return (SportTournamentFinishedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sport_tournament_finished, root, attachToRoot, component);
    }

}
