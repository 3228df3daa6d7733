/*
 * Binds one live-event card. A LiveTopEvent model feeds the sport icon selector, tournament name,
 * team names, scores, match minute and two dividers, spread across the card's own views and three
 * included layouts. Changes arrive in two ways: setLiveEvent replaces the whole model, and
 * onFieldChange runs when the registered model reports a single property. Each path sets its own
 * dirty bit. executeBindings then recomputes and pushes only the values whose masks hit those
 * bits, and afterwards lets the three included bindings run their own pending work. invalidateAll
 * marks bit 1024, which every mask contains, and also invalidates the included bindings, so it
 * forces a full repaint.
 */
package app.databinding;

import app.binding.views.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.selvetia.app.model.websocket.data.response.LiveTopEvent;
import com.selvetia.app.utils.SportIcons;
import com.google.android.material.card.MaterialCardView;

public class LiveTopEventBinding2 extends LiveTopEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        // The three included layouts sit inside the view at slot 1 and fill slots 8, 9 and 10 of
        // the bindings array; the two team-count entries use the same layout file.
        includedLayouts.setIncludes(1, new String[]{"image_item_logo", "view_team_count", "view_team_count"}, new int[]{8, 9, 10}, new int[]{com.selvetia.melbetgh.R.layout.image_item_logo, com.selvetia.melbetgh.R.layout.view_team_count, com.selvetia.melbetgh.R.layout.view_team_count});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.selvetia.melbetgh.R.id.view_line, 11);
    }

    @NonNull
    private final MaterialCardView cardView;
    // bits of bindings waiting to run
    private long dirtyFlags = -1L;

    public LiveTopEventBinding2(@NonNull DataBindingComponent bindable, @NonNull View root) {
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 12, includedLayouts, viewIdMap));
    }

    private LiveTopEventBinding2(DataBindingComponent bindable, View root, Object[] bindings) {
        // The 4 is the number of local field ids, matching the four cases handled in
        // onFieldChange.
        super(bindable, root, 4,
                (SelectableBinding) bindings[8], (TextView) bindings[2], (ScoreBinding) bindings[9], (TextView) bindings[4], (TextView) bindings[3], (ScoreBinding) bindings[10], (TextView) bindings[6], (ConstraintLayout) bindings[1], (View) bindings[11], (View) bindings[5], (View) bindings[7]);

        // Each included binding is registered as contained right after the superclass receives it,
        // and is later run from executeBindings through executeBindingsOn.
        setContainedBinding(this.includedHeader);

        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);

        this.matchTimeText.setTag(null);
        setContainedBinding(this.firstTeamBlock);

        this.scoreText.setTag(null);

        this.timerText.setTag(null);

        setContainedBinding(this.secondTeamBlock);

        this.statusText.setTag(null);

        this.container.setTag(null);

        this.dividerTwo.setTag(null);
        this.dividerThree.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is the highest bit and is part of every mask in executeBindings, so the next
            // pass recomputes every value.
            dirtyFlags = 1024;
        }
        includedHeader.invalidateAll();
        firstTeamBlock.invalidateAll();
        secondTeamBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts here or in any of the three included bindings, checked one after
        // another.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (firstTeamBlock.hasPendingBindings()) {
            return true;
        }
        if (secondTeamBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 1 is the model registered in setLiveEvent; ids 0, 2 and 3 are the team and logo
        // bindings.
        switch (localFieldId) {
            case 0:
                return onAwayTeamChanged((ScoreBinding) object, fieldId);
            case 1:
                return onLiveEventChanged((LiveTopEvent) object, fieldId);
            case 2:
                return onHomeTeamChanged((ScoreBinding) object, fieldId);
            case 3:
                return onLogoChanged((SelectableBinding) object, fieldId);
        }
        return false;
    }

    private boolean onAwayTeamChanged(ScoreBinding awayTeam, int fieldId) {
        // Only fieldId 0, a notice for the whole object, marks bit 1; a notice for any specific
        // property is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onLiveEventChanged(LiveTopEvent liveEvent, int fieldId) {
        // Each property id of the model maps to one bit: 0 (all) to 2, 229 to 16, 162 to 32, 101
        // to 64, 102 to 128, 16 to 256 and 17 to 512. Unknown ids mark nothing and return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 229) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 162) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 102) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onHomeTeamChanged(ScoreBinding homeTeam, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onLogoChanged(SelectableBinding logo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 57 is the live-event variable id; other ids return false.
        if (57 == variableId) {
            setLiveEvent((LiveTopEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLiveEvent(@Nullable LiveTopEvent liveEvent) {
        // Registering under local id 1 routes later property notices from this model to
        // onLiveEventChanged.
        updateRegistration(1, liveEvent);
        this.liveTopEventModel = liveEvent;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LiveTopEvent liveEvent = this.liveTopEventModel;

        String homeTeamScore = null;
        String matchName = null;
        int sportIcon = 0;
        String matchTime = null;
        String homeTeamName = null;
        String awayTeamScore = null;
        String awayTeamName = null;
        boolean timeIsNotNull = false;
        int playerTurn = 0;

        // 2034 is the OR of bit 2, the seven property bits from 16 to 512, and bit 1024.
        long dirtyFlagsValue = (dirtyFlags & 2034L);
        if (dirtyFlagsValue != 0) {

            // Each mask is 1024 | 2 | one property bit. For example, 1042 is 1024 + 16 + 2, so the
            // sport icon is recomputed on a full invalidate, on a new model, or on a change to
            // property 229.
            if ((dirtyFlags & 1042L) != 0) {
                // With no model, the lookup uses sport id 0.
                sportIcon = SportIcons.getSportIcon(Integer.valueOf((liveEvent != null) ? liveEvent.getSportId() : 0));
            }
            if ((dirtyFlags & 1026L) != 0) {
                if (liveEvent != null) {
                    matchName = liveEvent.getTournamentName();
                    playerTurn = liveEvent.getPlayerTurn();
                }
            }
            if ((dirtyFlags & 1154L) != 0) {
                if (liveEvent != null) {
                    homeTeamScore = liveEvent.getHomeTeamScore();
                }
            }
            if ((dirtyFlags & 1282L) != 0) {
                if (liveEvent != null) {
                    awayTeamName = liveEvent.getAwayTeamName();
                }
            }
            if ((dirtyFlags & 1090L) != 0) {
                if (liveEvent != null) {
                    homeTeamName = liveEvent.getHomeTeamName();
                }
            }
            if ((dirtyFlags & 1058L) != 0) {

                // Example: minute 45 gives "45'" and a visible flag of true; minute 0, or a null
                // model, gives "0'" and the flag false.
                int minute = (liveEvent != null) ? liveEvent.getMinute() : 0;
                timeIsNotNull = minute != 0;
                matchTime = String.format("%d'", minute);
            }
            if ((dirtyFlags & 1538L) != 0) {
                if (liveEvent != null) {
                    awayTeamScore = liveEvent.getAwayTeamScore();
                }
            }
        }

        // Values are computed first and written afterwards under the same masks, so a view is only
        // touched when its bit is set.
        if ((dirtyFlags & 1042L) != 0) {
            includedHeader.setSelectedIndex(sportIcon);
        }
        if ((dirtyFlags & 1026L) != 0) {
            TextViewBindingAdapter.setText(matchTimeText, matchName);

            // The same playerTurn value goes to both dividers, with the last argument true for one
            // and false for the other.
            ViewBindings.setVisibleByMode(dividerTwo, playerTurn, true);
            ViewBindings.setVisibleByMode(dividerThree, playerTurn, false);
        }
        if ((dirtyFlags & 1154L) != 0) {
            firstTeamBlock.setScore(homeTeamScore);
        }
        if ((dirtyFlags & 1090L) != 0) {
            TextViewBindingAdapter.setText(scoreText, homeTeamName);
        }
        if ((dirtyFlags & 1058L) != 0) {
            TextViewBindingAdapter.setText(timerText, matchTime);
            ViewBindings.setVisibleFlag(timerText, timeIsNotNull);
        }
        if ((dirtyFlags & 1538L) != 0) {
            secondTeamBlock.setScore(awayTeamScore);
        }
        if ((dirtyFlags & 1282L) != 0) {
            TextViewBindingAdapter.setText(statusText, awayTeamName);
        }
        // The included bindings are run on every pass, whatever this binding's flags were, so
        // their own pending changes are applied here too.
        ViewDataBinding.executeBindingsOn(includedHeader);
        ViewDataBinding.executeBindingsOn(firstTeamBlock);
        ViewDataBinding.executeBindingsOn(secondTeamBlock);
    }
}
