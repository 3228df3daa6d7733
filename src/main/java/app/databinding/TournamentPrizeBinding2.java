/*
 * Colors a tournament prize row from the current sport palette. Seven views are resolved at
 * construction, prize_icon by id and the rest by binding tags. Each rebind pass reads
 * ThemeWrapper.getSportColors() once and applies five color values to the texts, the cards and the
 * trophy icon. Bit 0x2, set by invalidateAll, is the only bit executeBindings tests, so colors are
 * applied only after invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class TournamentPrizeBinding2 extends TournamentLeaderboardBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // prize_icon lands in slot 6, the last of the seven slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prize_icon, 6);
    }

    private long dirtyFlags = -1L;

    public TournamentPrizeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, sViewsWithIds));
    }

    private TournamentPrizeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from the slot order. For example, slot 2 is
        // passed first and slot 0 is passed last.
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (MaterialTextView) bindings[1]
                , (MaterialCardView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (MaterialCardView) bindings[0]
        );
        this.rankText.setTag(null);
        this.nameText.setTag(null);
        this.prizeText.setTag(null);
        this.winnerCard.setTag(null);
        this.trophyIcon.setTag(null);
        this.upcomingCard.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This class uses 0x2, and bit 0x1 is never set or tested here.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId
            ,  Object variable) {
        boolean variableSet = true;
        if (57 == variableId) {
            setTournamentDetail((SportTournamentDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The detail is only stored: no dirty bit or rebind request follows, and executeBindings does
     * not read it.
     */
    public void setTournamentDetail( SportTournamentDetail TournamentDetail) {
        this.tournamentDetail = TournamentDetail;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long themeDirty = dirtyFlags & 0x2L;
        ColorTheme theme;
        int textColor;
        int iconColor;
        int backgroundColor;
        int secondaryTextColor;
        int cardColor;
        // iconColor and textColor both come from getTextColor, and a null palette sets all five
        // values to 0 before they are applied.
        if (themeDirty != 0 && (theme = ThemeWrapper.getSportColors()) != null) {
            textColor = theme.getTextColor();
            iconColor = theme.getTextColor();
            backgroundColor = theme.getMain();
            secondaryTextColor = theme.getSecondaryTextColor();
            cardColor = theme.getPrimaryTone();
        } else {
            cardColor = 0;
            textColor = 0;
            iconColor = 0;
            backgroundColor = 0;
            secondaryTextColor = 0;
        }
        if (themeDirty != 0) {
            ViewBindings.setTextColorRes(rankText, textColor, false);
            ViewBindings.setTextColorRes(nameText, textColor, false);
            ViewBindings.setTextColorRes(prizeText, secondaryTextColor, false);
            // winnerCard gets the primary tone as its fill and the main color as its stroke, while
            // upcomingCard uses the main color as its fill.
            winnerCard.setCardBackgroundColor(cardColor);
            ViewBindings.setCardStrokeColor(winnerCard, backgroundColor);
            ViewBindings.setImageTint(trophyIcon, iconColor);
            upcomingCard.setCardBackgroundColor(backgroundColor);
        }
    }
}
