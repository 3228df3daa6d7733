/*
 * Applies the current color theme and one translated title to a fixed card layout, using views
 * held by the superclass plus four views mapped here. Construction maps the inflated hierarchy
 * into a 31-slot array and passes most slots to the superclass by position. It then clears the
 * tags of the bound views and calls invalidateAll, which sets the single dirty bit 0x1 and
 * schedules a pass. executeBindings reads ThemeWrapper and TranslationsPrefService once per pass
 * and pushes colors, stroke width and the title into the views. In the shown code only
 * invalidateAll sets a dirty bit, so new theme or translation values appear only after it is
 * called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

/**
 * The superclass constructor takes the views in a fixed positional order, and this binding fills
 * it from the mapped slots.
 */
public class JalveDorItemBinding6 extends MatchDetailsBinding4 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 20–30 of the bindings array. mapBindings places each view carrying
     * one of these ids at its slot, and the constructor reads those slots by the same numbers, for
     * example bet_builder_icon at 25 and stake_name_recycle at 26.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bet_slip_item_layout_bg, 20);
        sViewsWithIds.put(R.id.top_corner, 21);
        sViewsWithIds.put(R.id.bet_slip_item_league_icon, 22);
        sViewsWithIds.put(R.id.bet_slip_item_sport_icon, 23);
        sViewsWithIds.put(R.id.bet_slip_item_horizontal_line, 24);
        sViewsWithIds.put(R.id.bet_builder_icon, 25);
        sViewsWithIds.put(R.id.stake_name_recycle, 26);
        sViewsWithIds.put(R.id.show_more_layout, 27);
        sViewsWithIds.put(R.id.boostedIcon, 28);
        sViewsWithIds.put(R.id.bet_slip_item_factor, 29);
        sViewsWithIds.put(R.id.league_name_group, 30);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Views held only by this class, taken from slots 0, 1, 11 and 12 of the bindings array in the
     * private constructor.
     */
    private final ConstraintLayout rootLayout;
    private final com.google.android.material.card.MaterialCardView cardBackground;
    private final androidx.appcompat.widget.AppCompatImageView leagueIcon;
    private final com.google.android.material.textview.MaterialTextView titleText;

    public JalveDorItemBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the size of the bindings array: slot indexes run from 0 to 30, the highest being
        // league_name_group at 30.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private JalveDorItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 is the number of observable local fields this binding tracks, which
        // is why onFieldChange has nothing to route. The casts must follow the superclass
        // constructor's parameter order exactly; a slot moved out of place fails with
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.ImageView) bindings[21]
        );
        // Tags are cleared after mapBindings has located the views, on every view that
        // executeBindings later writes to, plus rootLayout.
        this.infoIcon.setTag(null);
        this.homeName.setTag(null);
        this.minuteText.setTag(null);
        this.oddsCard.setTag(null);
        this.shareIcon.setTag(null);
        this.periodText.setTag(null);
        this.backIcon.setTag(null);
        this.statsCard.setTag(null);
        this.footerText.setTag(null);
        this.homeLogo.setTag(null);
        this.awayName.setTag(null);
        this.timeText.setTag(null);
        this.topDivider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardBackground = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.cardBackground.setTag(null);
        this.leagueIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.leagueIcon.setTag(null);
        this.titleText = (com.google.android.material.textview.MaterialTextView) bindings[12];
        this.titleText.setTag(null);
        this.bottomDivider.setTag(null);
        this.refreshIcon.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view, as
        // DataBindingUtil.getBinding does.
        setRootTag(root);
        // Sets the one dirty bit, so the first executeBindings pass applies every color and the
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll()    {
        synchronized(this) {
            // Assigning rather than OR-ing replaces the all-ones value from the field initializer
            // with the single bit that executeBindings tests.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit remains; executeBindings clears all bits at the
            // start of its pass.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // No observable fields are registered (the count passed to the superclass is 0), so every
        // notification is reported as unhandled and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock that invalidateAll uses. An
            // invalidateAll arriving mid-pass therefore sets a fresh bit and schedules another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long dirtyTheme = dirtyFlags & 0x1L;
        float isLightModeIsLightMode0Float10Float = 0.0F;
        String dataGetTournamentLive = null;
        // Several locals are named differently from the ColorTheme getter they hold, for example
        // themeColorsGetBackgroundDark holds getMainStrong10() and themeColorsGetOnSurfaceBase
        // holds getTextBase(). Match them by their assignments, not by their names.
        int themeColorsGetBackgroundDark;
        int themeColorsGetWhiteTone10;
        int themeColorsGetOnSurfaceBase;
        int themeColorsGetMainTone5Alt;
        int themeColorsGetBackgroundBlackTone70;
        int themeColorsGetAccentTone70;
        int themeColorsGetMainBase;
        int themeColorsGetSportTone3Alt;
        int themeColorsGetErrorBase;
        if (dirtyTheme != 0) {

                // read isLightMode
                boolean isLightMode = ThemeWrapper.isLightMode();
                // Theme and translations are read fresh on every dirty pass, so a theme or
                // language switch reaches this card only when invalidateAll runs again.
                ColorTheme colorsApp = ThemeWrapper.getSportColors();
                SportTranslationsData data = TranslationsPrefService.getSportTranslations();
            if (dirtyTheme != 0) {
                if(isLightMode) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x2L;
                }
            }
                // the card stroke is only drawn in light mode
                if (isLightMode) {
                    isLightModeIsLightMode0Float10Float = 1.0F;
                }
            if (colorsApp != null) {
                themeColorsGetBackgroundDark = colorsApp.getMainStrong10();
                themeColorsGetWhiteTone10 = colorsApp.getWhiteTone10();
                themeColorsGetOnSurfaceBase = colorsApp.getTextBase();
                themeColorsGetMainTone5Alt = colorsApp.getMainTone5();
                themeColorsGetAccentTone70 = colorsApp.getAccentTone70();
                themeColorsGetMainBase = colorsApp.getMainBase();
                themeColorsGetSportTone3Alt = colorsApp.getSportTone3();
                themeColorsGetErrorBase = colorsApp.getError();
                themeColorsGetBackgroundBlackTone70 = colorsApp.getMainShadeStrong();
            }
            else {
                // With no ColorTheme, every color becomes 0, which as an ARGB int is fully
                // transparent.
                themeColorsGetBackgroundDark = 0;
                themeColorsGetWhiteTone10 = 0;
                themeColorsGetBackgroundBlackTone70 = 0;
                themeColorsGetOnSurfaceBase = 0;
                themeColorsGetMainTone5Alt = 0;
                themeColorsGetAccentTone70 = 0;
                themeColorsGetMainBase = 0;
                themeColorsGetSportTone3Alt = 0;
                themeColorsGetErrorBase = 0;
            }
                // Without translations, dataGetTournamentLive stays null and titleText is given
                // null text.
                if(data != null) {
                    // read SportTranslationsData.getTournamentLive()
                    dataGetTournamentLive = data.getTournamentLive();
                }
        }
        else {
            // Reached only when bit 0x1 is clear; these defaults are never applied, because the
            // block below tests the same bit.
            themeColorsGetBackgroundDark = 0;
            themeColorsGetMainBase = 0;
            themeColorsGetSportTone3Alt = 0;
            themeColorsGetErrorBase = 0;
            themeColorsGetWhiteTone10 = 0;
            themeColorsGetBackgroundBlackTone70 = 0;
            themeColorsGetAccentTone70 = 0;
            themeColorsGetOnSurfaceBase = 0;
            themeColorsGetMainTone5Alt = 0;
        }
        // Every view update sits under the one bit, so each pass rewrites either all colors and
        // the title or none of them. Shared values keep related views in step: oddsCard and
        // cardBackground both use getMainStrong10(), and topDivider, bottomDivider and
        // leagueIcon's tint all use getError().
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setImageTint(this.infoIcon, themeColorsGetWhiteTone10);
            ViewBindings.setTextColorRes(this.homeName, themeColorsGetWhiteTone10, false);
            ViewBindings.setTextColorRes(this.minuteText, themeColorsGetBackgroundBlackTone70, false);
            this.oddsCard.setCardBackgroundColor(themeColorsGetBackgroundDark);
            ViewBindings.setBackgroundColorValue(this.shareIcon, themeColorsGetMainBase);
            ViewBindings.setTextColorRes(this.periodText, themeColorsGetWhiteTone10, false);
            ViewBindings.setImageTint(this.backIcon, themeColorsGetAccentTone70);
            this.statsCard.setCardBackgroundColor(themeColorsGetSportTone3Alt);
            ViewBindings.setTextColorRes(this.footerText, themeColorsGetWhiteTone10, false);
            ViewBindings.setImageTint(this.homeLogo, themeColorsGetAccentTone70);
            ViewBindings.setTextColorRes(this.awayName, themeColorsGetWhiteTone10, false);
            ViewBindings.setTextColorRes(this.timeText, themeColorsGetWhiteTone10, false);
            ViewBindings.setBackgroundColorValue(this.topDivider, themeColorsGetErrorBase);
            this.cardBackground.setCardBackgroundColor(themeColorsGetBackgroundDark);
            ViewBindings.setCardStrokeWidth(this.cardBackground, isLightModeIsLightMode0Float10Float);
            ViewBindings.setCardStrokeColor(this.cardBackground, themeColorsGetMainTone5Alt);
            TextViewBindingAdapter.setText(this.titleText, dataGetTournamentLive);
            ViewBindings.setTextColorRes(this.titleText, themeColorsGetOnSurfaceBase, false);
            ViewBindings.setBackgroundColorValue(this.bottomDivider, themeColorsGetErrorBase);
            ViewBindings.setImageTint(this.refreshIcon, themeColorsGetOnSurfaceBase);
            ViewBindings.setTextColorRes(this.statusText, themeColorsGetOnSurfaceBase, false);
            // ImageView.setImageTintList exists only from API 21, so on older devices leagueIcon
            // keeps its untinted image.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.leagueIcon.setImageTintList(Converters.convertColorToColorStateList(themeColorsGetErrorBase));
            }
        }
    }
}
