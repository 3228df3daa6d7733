/*
 * Binds a Match variable and the sport theme to three TextViews in a ConstraintLayout. setMatch
 * registers the match as observable slot 0, so its field changes arrive in onFieldChange and each
 * sets one dirty bit; invalidateAll sets bit 32 for the theme. executeBindings reads only the
 * match values whose bits are set and then writes them. homeTeamText gets the formatted score,
 * awayTeamText the home competitor name and timeText the away competitor name, and a theme pass
 * colors all three with whiteTone10.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.model.websocket.data.response.Match;

import java.util.Locale;

public class MatchTeamsBinding extends StreamingGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 is the whole match, 2 the home name, 4 and 8 the score, 16 the away name and 32 the
     * theme. Masks 35, 45 and 49 each combine one field group with bits 1 and 32.
     */
    private long dirtyFlags = -1L;

    public MatchTeamsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MatchTeamsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields, matching the single registration slot that
        // setMatch uses.
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
        this.homeTeamText.setTag(null);
        this.awayTeamText.setTag(null);
        this.timeText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is set, but every text step also tests bit 32, so a full invalidation
            // rebinds the match values as well as the colors.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 142 is accepted; the cast expects a Match or null.
        if (142 != variableId) {
            return false;
        }
        setMatch((Match) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String awayCompetitorName = null;
        String homeCompetitorName = null;
        String scoreText = null;
        int whiteTone10 = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Match match = this.mMatch;
        // Mask 63 covers all six bits, so this block is skipped only on a pass with no flags at
        // all.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 49) != 0 && match != null) {
                awayCompetitorName = match.getAwayCompetitorName();
            }
            if ((dirtyFlags & 45) != 0) {
                String homeTeamScore = null;
                String awayTeamScore = null;
                if (match != null) {
                    homeTeamScore = match.getHomeTeamScore();
                    awayTeamScore = match.getAwayTeamScore();
                }
                // String.format prints null as the text null, so a null match gives "null - null",
                // while scores "2" and "1" give "2 - 1".
                scoreText = String.format(Locale.getDefault(), "%s - %s", homeTeamScore, awayTeamScore);
            }
            if ((dirtyFlags & 35) != 0 && match != null) {
                homeCompetitorName = match.getHomeCompetitorName();
            }
        }
        if ((dirtyFlags & 32) != 0) {
            // The theme is read only on a full invalidation; a null theme leaves whiteTone10 at 0.
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportColors != null) {
                whiteTone10 = sportColors.getWhiteTone10();
            }
        }
        if ((dirtyFlags & 45) != 0) {
            TextViewBindingAdapter.setText(this.homeTeamText, scoreText);
        }
        if ((dirtyFlags & 32) != 0) {
            ViewBindings.setTextColorRes(this.homeTeamText, whiteTone10, false);
            ViewBindings.setTextColorRes(this.awayTeamText, whiteTone10, false);
            ViewBindings.setTextColorRes(this.timeText, whiteTone10, false);
        }
        if ((dirtyFlags & 35) != 0) {
            TextViewBindingAdapter.setText(this.awayTeamText, homeCompetitorName);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.timeText, awayCompetitorName);
        }
    }

    /**
     * Maps each watched field id to its own bit and returns true so the binding schedules a
     * rebind; any other id returns false and changes nothing. Example: field 97 sets bit 2, and 2
     * & 35 is nonzero while 2 & 45 and 2 & 49 are zero, so only awayTeamText is rewritten.
     */
    private boolean matchFieldChanged(Match object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 102) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 12) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; changes from any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return matchFieldChanged((Match) object, fieldId);
    }

    @Override
    public void setMatch(@Nullable Match match) {
        // Registering before storing moves the change listener from the old match to the new one;
        // a null match clears the registration.
        updateRegistration(0, match);
        this.mMatch = match;
        synchronized (this) {
            // Bit 1 is in every text mask, so a new match rereads all three values.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
