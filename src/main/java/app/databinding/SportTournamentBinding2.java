/*
 * Colours the cards, texts and one icon of a layout whose fields come from
 * GroupStageLeaderboardNoWinnerBinding, using the current theme from ThemeWrapper. invalidateAll
 * sets bit 2, and executeBindings reads the theme and applies the colours only when that bit is
 * present. setVariable accepts a SportTournamentDetail under id 57 and stores it in the parent's
 * field. No observables are registered, so only another invalidateAll refreshes the colours.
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
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class SportTournamentBinding2 extends GroupStageLeaderboardNoWinnerBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The prize icon has an id but no binding tag; mapBindings places it in slot 6 of the
        // 7-slot array.
        sViewsWithIds.put(R.id.prize_icon, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to bit 2, the only
     * bit executeBindings checks.
     */
    private long mDirtyFlags = -1L;

    public SportTournamentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SportTournamentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects at that position; the 0
        // reserves no observable slots.
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (MaterialTextView) bindings[1]
                , (MaterialCardView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (MaterialCardView) bindings[0]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.firstCard.setTag(null);
        this.secondIcon.setTag(null);
        this.secondCard.setTag(null);
        // Stores this binding on the root so it can later be recovered from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit this binding uses, so setting it makes the next pass reapply
            // every colour.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 57 selects the tournament detail; for any other id, false tells the caller the variable
        // was not taken.
        if (57 == variableId) {
            setSportTournament((com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSportTournament(@Nullable SportTournamentDetail sportTournament) {
        this.tournamentDetail = sportTournament;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the lock, so a flag set during this pass schedules
        // another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tricoBlue10 = 0;
        int whiteTone10 = 0;
        int backgroundEighteen = 0;
        int mainTwo = 0;
        int surfaceTone12 = 0;

        // With no theme, every colour stays 0 and the views below receive 0 unchanged.
        if ((dirtyFlags & 2) != 0) {
            final ColorTheme colorTheme = ThemeWrapper.getSportColors();
            if (colorTheme != null) {
                tricoBlue10 = colorTheme.getBlue();
                whiteTone10 = colorTheme.getWhiteTone10();
                backgroundEighteen = colorTheme.getMainTone18();
                mainTwo = colorTheme.getTextColor();
                surfaceTone12 = colorTheme.getSurfaceTone12();
            }
        }

        if ((dirtyFlags & 2) != 0) {

            // The first and second texts share the blue, while the third uses the main text
            // colour; the second card's fill matches the first card's stroke colour.
            ViewBindings.setTextColorRes(this.firstText, tricoBlue10, false);
            ViewBindings.setTextColorRes(this.secondText, tricoBlue10, false);
            ViewBindings.setTextColorRes(this.thirdText, mainTwo, false);
            this.firstCard.setCardBackgroundColor(surfaceTone12);
            ViewBindings.setCardStrokeColor(this.firstCard, backgroundEighteen);
            ViewBindings.setImageTint(secondIcon, whiteTone10);
            this.secondCard.setCardBackgroundColor(backgroundEighteen);
        }
    }
}
