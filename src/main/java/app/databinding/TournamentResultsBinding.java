/*
 * Binds a results card for a tournament: one text view shows the number of finished events and
 * another the tournament name, and the card and both texts take theme colours on a full rebind.
 * The tournament is registered as observable field 0. Property changes on it therefore reach
 * onChangeTournament and mark this binding dirty without another setTournament call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.model.rest.data.response.matches.results.FinishedEvent;
import com.selvetia.melbetgh.R;

import java.util.List;

public class TournamentResultsBinding extends ResultsTournamentNameBinding {

    private static final ViewDataBinding.IncludedLayouts includesMap = null;

    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        // The recycler view is looked up by id into slot 3 and handed to the superclass.
        viewIdsMap.put(R.id.items_recycle, 3);
    }
    // 0x1: tournament, 0x4: a tournament property change, 0x8: full rebind
    private long dirtyFlags;

    public TournamentResultsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includesMap, viewIdsMap));
    }

    private TournamentResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable field, the tournament, which setTournament registers as
        // local field 0.
        super(bindingComponent, root, 1
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.nameText.setTag(null);
        this.cardView.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x8, so this one bit redoes every step.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    private boolean onChangeTournament(com.selvetia.app.model.websocket.data.response.Tournament tournament, int fieldId) {
        // Field id 0 means any property may have changed, so it sets the same bit as a new
        // tournament. Field 165 sets 0x4, which only the 0xd steps test: it refreshes the name
        // text but not the count.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 165) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTournament((com.selvetia.app.model.websocket.data.response.Tournament) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (121 == variableId) {

            setExpanded((Boolean) variable);
        } else if (270 == variableId) {

            setTournament((com.selvetia.app.model.websocket.data.response.Tournament) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(Boolean expanded) {

        this.mExpanded = expanded;
    }

    @Override
    public void setTournament(com.selvetia.app.model.websocket.data.response.Tournament tournament) {
        // Registering first moves the change listener from the old tournament to the new one, or
        // drops it when the new one is null. Only the current tournament can then mark this
        // binding dirty.
        updateRegistration(0, tournament);

        this.mTournament = tournament;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and reset under the lock, so a change notified during binding
            // survives to the next pass.
            this.dirtyFlags = 0;
        }
        com.selvetia.app.model.websocket.data.response.Tournament tournament = this.mTournament;
        List<FinishedEvent> finishedEventsForResult = null;
        java.lang.String stringValueOfFinishedEventsForResultSize = null;
        java.lang.String tournamentNameString = null;
        int cardViewAndroidColorPlaceBetTone13 = 0;
        int nameTextAndroidColorAccentDeepFallback = 0;

        // Example: a change of field 165 sets 0x4. This block runs, but the nested 0x9 count step
        // is skipped, and only the name is read again.
        if ((dirtyFlags & 0xdL) != 0) {

            // A null tournament or a null list both count as 0 and give "0"; a list of 5 events
            // gives "5".
            if ((dirtyFlags & 0x9L) != 0) {
                if (tournament != null) {
                    // read tournament.finishedEventsForResult
                    finishedEventsForResult = tournament.getFinishedEventsForResult();
                }

                // read String.valueOf(tournament.finishedEventsForResult.size())
                stringValueOfFinishedEventsForResultSize = java.lang.String.valueOf((finishedEventsForResult != null ? finishedEventsForResult.size() : 0));
            }
            if (tournament != null) {
                // read tournament.name
                tournamentNameString = tournament.getName();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            final ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportColors != null) {
                cardViewAndroidColorPlaceBetTone13 = sportColors.getPlaceBetTone13();
                nameTextAndroidColorAccentDeepFallback = sportColors.getAccentDeep30();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The count text is refreshed only for a new or wholly changed tournament, or on a
            // full rebind.
            TextViewBindingAdapter.setText(this.nameText, stringValueOfFinishedEventsForResultSize);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Both texts take the accent colour, and the card takes the place-bet tone; with no
            // theme all stay 0.
            ViewBindings.setTextColorRes(this.nameText, nameTextAndroidColorAccentDeepFallback, false);
            this.cardView.setCardBackgroundColor(cardViewAndroidColorPlaceBetTone13);
            ViewBindings.setTextColorRes(this.countText, nameTextAndroidColorAccentDeepFallback, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The name text is rebound for a new tournament, a field 165 change or a full rebind.
            TextViewBindingAdapter.setText(this.countText, tournamentNameString);
        }
    }
}
