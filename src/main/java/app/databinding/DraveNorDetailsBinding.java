/*
 * Binds a bet-details card layout to the current theme colours and sport translations, and drives
 * two included child layouts through their own bindings. The constructor collects the inflated
 * views into 23 slots with mapBindings, passes most of them to the superclass, registers both
 * children and calls invalidateAll so a first pass is scheduled. Bit 0x4 in mDirtyFlags is the
 * full-refresh bit, and only it makes executeBindings read ThemeWrapper and
 * TranslationsPrefService and repaint the views. Bits 0x1 and 0x2 are set when a child reports a
 * whole-object change. Each pass clears the flags under the lock, applies the values, then runs
 * both children's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public class DraveNorDetailsBinding extends SystemDraveNorItemBinding {

    /**
     * Include table: the view in slot 2 contains two included layouts, which mapBindings places in
     * slots 10 and 11 with the listed layout resources. The size 23 matches the slot count passed
     * to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(23);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes.setIncludes(2, new String[]{"layout_bet_history", "bet_history_user_winning_card"}, new int[]{10, 11}, new int[]{R.layout.layout_bet_history, R.layout.bet_history_user_winning_card});
        // Views that carry no binding expression are found by resource ID and stored in slots 12
        // to 22, which the constructor then casts and hands to the superclass.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.boostedIcon, 12);
        viewsWithIds.put(R.id.tv_variants_value, 13);
        viewsWithIds.put(R.id.tv_bet_amount, 14);
        viewsWithIds.put(R.id.tv_tax_value, 15);
        viewsWithIds.put(R.id.tv_winning, 16);
        viewsWithIds.put(R.id.cashout_layout, 17);
        viewsWithIds.put(R.id.tv_winning_value, 18);
        viewsWithIds.put(R.id.liner_winning_group, 19);
        viewsWithIds.put(R.id.jackpot_view, 20);
        viewsWithIds.put(R.id.jackpot_icon, 21);
        viewsWithIds.put(R.id.jackpot_group, 22);
    }
    // views
    @NonNull
    private final MaterialCardView cardView5;

    public DraveNorDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is flattened into a 23-slot array, indexed by the numbers from includes
        // and viewsWithIds, before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
    }
    private DraveNorDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        // Each cast must agree with the real view type in that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 2
            , (MaterialCardView) bindings[1]
            , (AppCompatImageView) bindings[12]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[2]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (DraveNorItemBinding) bindings[10]
            , (Group) bindings[22]
            , (ImageView) bindings[21]
            , (View) bindings[20]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (Group) bindings[19]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TwoTextCardBinding) bindings[11]
            );
        // Clearing each tag drops the marker that mapBindings used to find the view.
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.statusIcon.setTag(null);
        this.arrowIcon.setTag(null);
        // Registering betInfo as a contained child lets its change notifications reach
        // onFieldChange. footer is registered the same way below.
        setContainedBinding(this.betInfo);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.cardView5 = (MaterialCardView) bindings[0];
        this.cardView5.setTag(null);
        this.stakeText.setTag(null);
        this.oddsText.setTag(null);
        this.totalText.setTag(null);
        setContainedBinding(this.footer);
        // Tags the root view with this binding object so it can be looked up from the view later.
        setRootTag(root);
        // Starts with a full refresh, so the first scheduled pass reads the theme and
        // translations.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that executeBindings tests, so setting it alone makes the
                // next pass reapply every value on this card. The children are invalidated
                // separately below.
                mDirtyFlags = 0x4L;
        }
        betInfo.invalidateAll();
        footer.invalidateAll();
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (betInfo.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a child's change to the handler for its local field index. Any other index is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeWinningCard((TwoTextCardBinding) object, fieldId);
            case 1 :
                return onChangeBetInfo((DraveNorItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, sets bit 0x1 and returns true. A
     * single-property change returns false and leaves the flags unchanged.
     */
    private boolean onChangeWinningCard(TwoTextCardBinding WinningCard, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeWinningCard, but it sets bit 0x2.
     */
    private boolean onChangeBetInfo(DraveNorItemBinding BetInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean theme = false;
        float floatStrokeWidth = 0.0f;
        // The flags are copied and cleared in one locked step. A change flagged while the views
        // are being updated lands in a fresh mask and is picked up by the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String translationsJackpot = null;
        java.lang.String draveNorAmount = null;
        java.lang.String jalvedorVariants = null;
        java.lang.String draveNorTax = null;
        int colorTitle = 0;
        int colorsStroke = 0;
        int colorArc = 0;
        int colorsSurfaceTone10 = 0;

        // All reads depend on bit 0x4. A null translations object gives null for every text, and a
        // null colour theme gives 0 for every colour.
        if ((dirtyFlags & 0x4L) != 0) {

            // read ThemeWrapper.isLightMode()
            theme = ThemeWrapper.isLightMode();
            // read translations
            SportTranslationsData sportSportTranslationsDataTranslations = TranslationsPrefService.getSportTranslations();
            // read colors
            ColorTheme sportColors = ThemeWrapper.getSportColors();
        if((dirtyFlags & 0x4L) != 0) {
            if(theme) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

                // the card stroke is only drawn in light mode
                floatStrokeWidth = (theme) ? (1.0f) : (0.0f);

                // read translations.jackpot
                translationsJackpot = ((sportSportTranslationsDataTranslations) != null) ? sportSportTranslationsDataTranslations.getJackpot() : null;
                // read translations.draveNorAmount
                draveNorAmount = ((sportSportTranslationsDataTranslations) != null) ? sportSportTranslationsDataTranslations.getDraveNorAmount() : null;
                // read translations.jalvedorVariants
                jalvedorVariants = ((sportSportTranslationsDataTranslations) != null) ? sportSportTranslationsDataTranslations.getJalvedorVariants() : null;
                // read translations.draveNorTax
                draveNorTax = ((sportSportTranslationsDataTranslations) != null) ? sportSportTranslationsDataTranslations.getDraveNorTax() : null;

                    // read colors.buttonBase
                    colorTitle = ((sportColors) != null) ? sportColors.getButtonBase() : 0;
                    // read colors.mainTone5Alt
                     colorsStroke = ((sportColors) != null) ? sportColors.getMainTone5() : 0;
                    // read colors.accentColor
                     colorArc = ((sportColors) != null) ? sportColors.getAccentColor() : 0;
                    // read colors.surfaceTone10
                     colorsSurfaceTone10 = ((sportColors) != null) ? sportColors.getSurfaceTone10() : 0;
        }
        // Views are written only after every value has been read. A pass without bit 0x4 leaves
        // all the views here untouched and only runs the children.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setCardBackgroundColor(colorsSurfaceTone10);
            ViewBindings.setImageTint(this.statusIcon, colorArc);
            ViewBindings.setImageTint(this.arrowIcon, colorArc);
            ViewBindings.setTextColorRes(this.titleText, colorTitle, false);
            TextViewBindingAdapter.setText(this.subtitleText, translationsJackpot);
            ViewBindings.setTextColorRes(this.subtitleText, colorTitle, false);
            this.cardView5.setCardBackgroundColor(colorsSurfaceTone10);
            ViewBindings.setCardStrokeWidth(this.cardView5, floatStrokeWidth);
            ViewBindings.setCardStrokeColor(this.cardView5, colorsStroke);
            // Check the mapping before reusing these views: stakeText gets the amount string,
            // oddsText gets the tax string and totalText gets the variants string.
            TextViewBindingAdapter.setText(this.stakeText, draveNorAmount);
            TextViewBindingAdapter.setText(this.oddsText, draveNorTax);
            TextViewBindingAdapter.setText(this.totalText, jalvedorVariants);
            // arrowIcon is tinted twice on API 21 and above: by ViewBindings and by a tint
            // list. statusIcon gets only the ViewBindings tint.
            if (getBuildSdkInt() >= 21) {
                this.arrowIcon.setImageTintList(Converters.convertColorToColorStateList(colorArc));
            }
        }
        // Children are bound last, on every pass, even when no bit of this class is set. Their own
        // pending state decides whether they do any work.
        executeBindingsOn(betInfo);
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
