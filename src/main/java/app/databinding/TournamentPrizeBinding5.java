/*
 * Colors a leaderboard entry's prize card, rank card, rank image and text views from the sport
 * theme. mapBindings fills seven slots: six come from binding tags and the prize icon is found by
 * id into slot 6. Every slot is passed to the superclass. A single dirty bit, 0x2, set by
 * invalidateAll, drives the only repaint. Setting the tournament stores it without touching the
 * flags, so that step alone does not start a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public class TournamentPrizeBinding5 extends MivoLiaLeaderboardNoWinnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @NonNull
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The prize icon is found by id, so unlike the other six views it has no tag to clear in
        // the constructor.
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.prize_icon, 6);
    }

    private long mDirtyFlags = -1L;

    public TournamentPrizeBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private TournamentPrizeBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (MaterialTextView) bindings[1]
                , (MaterialCardView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (MaterialCardView) bindings[0]
        );
        this.place.setTag(null);
        this.amount.setTag(null);
        this.textPoints.setTag(null);
        this.cardRank.setTag(null);
        this.rankImage.setTag(null);
        this.cardPrize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 0x2 is the only flag executeBindings tests, and nothing in this class sets bit
            // 0x1.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The -1 start value is replaced by 2 in the constructor, so this reports pending work
            // until the first pass clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is no field to react to and the method returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 57 is accepted and routed to setTournament; every other id returns
        // false.
        if (57 == variableId) {
            setTournament((SportTournamentDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTournament(@Nullable SportTournamentDetail tournament) {
        // Stores the detail in the inherited field only; no dirty bit is set and no rebind is
        // requested, so the views change only on the next pass that another trigger starts.
        this.tournamentDetail = tournament;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int colorButtonBaseValue = 0;
        int colorGreyToneValue = 0;
        int colorSurfaceTone12Value = 0;
        int tertiaryTone3ColorValue = 0;
        int whiteTone10ColorValue = 0;

        // Without a loaded theme, the five values stay 0 and are still applied below.
        if ((dirtyFlags & 0x2L) != 0) {
            ColorTheme sportColors = ThemeWrapper.getSportColors();

            if (sportColors != null) {
                colorButtonBaseValue = sportColors.getButtonBase();
                colorGreyToneValue = sportColors.getGreyTone();
                colorSurfaceTone12Value = sportColors.getSurfaceTone12();
                tertiaryTone3ColorValue = sportColors.getTertiaryTone3();
                whiteTone10ColorValue = sportColors.getWhiteTone10();
            }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Place and amount share the button-base color, while the points text uses white tone
            // 10.
            ViewBindings.setTextColorRes(this.place, colorButtonBaseValue, false);
            ViewBindings.setTextColorRes(this.amount, colorButtonBaseValue, false);
            ViewBindings.setTextColorRes(this.textPoints, whiteTone10ColorValue, false);
            // The rank card is filled with tertiary tone 3 and outlined in grey tone, the same
            // grey that fills the prize card; the rank image is tinted with surface tone 12.
            this.cardRank.setCardBackgroundColor(tertiaryTone3ColorValue);
            ViewBindings.setCardStrokeColor(this.cardRank, colorGreyToneValue);
            ViewBindings.setImageTint(this.rankImage, colorSurfaceTone12Value);
            this.cardPrize.setCardBackgroundColor(colorGreyToneValue);
        }
    }

}
