/*
 * Binding for a list item that shows an upcoming tournament card with a title, a subtitle and a
 * join button. The tournament response is its one data variable, held in a protected field and set
 * through the abstract setTournament, which a concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.mivolia.MivoLiaJoinButton;
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentResponse;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class MivoLiaUpcomingBinding extends ViewDataBinding {

    public final MivoLiaJoinButton joinButton;

    public final MaterialCardView cardView;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    /**
     * Starts null, as any Java reference field does, until a value is stored.
     */
    protected MivoLiaTournamentResponse tournament;

    public static MivoLiaUpcomingBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static MivoLiaUpcomingBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Casts the inflated binding; the item layout must map to this type.
        return ((MivoLiaUpcomingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.selvetia.melbetgh.R.layout.item_bet_race_upcoming, root, attachToRoot, component));
    }

    protected MivoLiaUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MivoLiaJoinButton joinButton, MaterialCardView cardView, MaterialTextView titleText,
            MaterialTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.joinButton = joinButton;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setTournament(MivoLiaTournamentResponse Tournament);
}
