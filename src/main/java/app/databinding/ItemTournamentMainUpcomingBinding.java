/*
 * Exposes the views of the item_tournament_main_upcoming layout, together with storage for a
 * SportTournamentInfo variable. The layout is a card holding a title, a prize text, a
 * TournamentPrizeView and a TextSwitch. inflate returns the concrete subclass through
 * inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.TextSwitch;
import com.selvetia.app.base.view.widgets.TournamentPrizeView;
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentInfo;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemTournamentMainUpcomingBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialTextView prizeText;

    @NonNull
    public final TournamentPrizeView prizeView;

    /**
     * Backing value for the tournament info variable; nothing in this class sets it, so assigning
     * and binding it are left to subclasses.
     */
    protected SportTournamentInfo mTournamentInfo;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final TextSwitch upcomingSwitch;

    /**
     * Parameter order follows the layout slots: the switch and the title come first, unlike the
     * field order.
     */
    protected ItemTournamentMainUpcomingBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextSwitch upcomingSwitch,
            MaterialTextView titleText,
            LinearLayout contentLayout,
            MaterialCardView cardView,
            MaterialTextView prizeText,
            TournamentPrizeView prizeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.upcomingSwitch = upcomingSwitch;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.prizeText = prizeText;
        this.prizeView = prizeView;
    }

    @NonNull
    public static ItemTournamentMainUpcomingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Discards the default component and forwards null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemTournamentMainUpcomingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // Both overloads reach this call with the same layout id.
        return inflateInternal(
                inflater,
                R.layout.item_tournament_main_upcoming,
                root, attachToRoot, component);
    }
}
