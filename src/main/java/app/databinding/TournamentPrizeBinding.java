/*
 * Colors a tournament prize card and its badge from the sport theme. It also accepts a
 * SportTournamentDetail through variable id 57, which is stored on the parent's field. Seven views
 * are mapped; six have their tags cleared, and the prize icon is found by id. invalidateAll sets
 * bit 2, which is the only bit executeBindings checks. That pass copies and clears the flags under
 * the lock, then sets three text colors, the card fill and stroke, the badge tint and the badge
 * card fill.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class TournamentPrizeBinding extends TournamentLeaderboardNoPlaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;

    public TournamentPrizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root card, 1 to 5 are the tagged text, card and icon views, and 6
        // is the prize icon, found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, TournamentPrizeBinding.includedLayouts, TournamentPrizeBinding.viewsWithIds));
    }

    private TournamentPrizeBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView) bindings[2], (MaterialTextView) bindings[5], (AppCompatImageView) bindings[6], (MaterialTextView) bindings[1], (MaterialCardView) bindings[3], (AppCompatImageView) bindings[4], (MaterialCardView) bindings[0]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.cardView.setTag(null);
        this.badgeIcon.setTag(null);
        this.badgeCard.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the theme colors; this class never sets bit 1.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only id 57 is accepted; any other id returns false. A value of another type fails the
        // cast.
        if (57 != variableId) {
            return false;
        }
        this.setTournamentDetail((SportTournamentDetail) variable);
        return true;
    }

    public void setTournamentDetail(@Nullable final SportTournamentDetail tournamentDetail) {
        // Stores the detail only; it does not change dirtyFlags or request a rebind.
        this.tournamentDetail = tournamentDetail;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The copy and reset happen under the lock so that a concurrent invalidateAll leads to
            // a later pass.
            this.dirtyFlags = 0L;
        }
        int colorTextButtonBase = 0;
        int colorSurfaceTone12 = 0;
        int colorSurfaceGreyTone = 0;
        int colorTextWhiteTone10 = 0;
        int colorTertiaryTone3 = 0;
        // Tests bit 2, so a pass triggered by invalidateAll (flags 2) reads the theme, while a
        // pass with flags 0 leaves every color at 0 and applies nothing.
        if ((dirtyFlags & 2L) != 0L) {
            final ColorTheme sportColorTheme = ThemeWrapper.getSportColors();
            if (sportColorTheme != null) {
                colorTextButtonBase = sportColorTheme.getButtonBase();
                colorSurfaceTone12 = sportColorTheme.getSurfaceTone12();
                colorSurfaceGreyTone = sportColorTheme.getGreyTone();
                colorTextWhiteTone10 = sportColorTheme.getWhiteTone10();
                colorTertiaryTone3 = sportColorTheme.getTertiaryTone3();
            }
        }
        if ((dirtyFlags & 2L) != 0L) {
            ViewBindings.setTextColorRes(this.titleText, colorTextButtonBase, false);
            // The title and subtitle share the button-base color.
            ViewBindings.setTextColorRes(this.subtitleText, colorTextButtonBase, false);
            ViewBindings.setTextColorRes(this.valueText, colorTextWhiteTone10, false);
            this.cardView.setCardBackgroundColor(colorTertiaryTone3);
            // The card stroke and the badge card fill both use getGreyTone.
            ViewBindings.setCardStrokeColor(this.cardView, colorSurfaceGreyTone);
            ViewBindings.setImageTint(this.badgeIcon, colorSurfaceTone12);
            this.badgeCard.setCardBackgroundColor(colorSurfaceGreyTone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        // The prize icon has no binding tag, so its id maps it to slot 6.
        includedLayouts = null;
        (viewsWithIds = new SparseIntArray()).put(R.id.prize_icon, 6);
    }
}
