/*
 * Colours and labels the tournament screen from the sport translations and theme, and drives two
 * included bindings. tabsView is a UserBalanceBinding from toolbar_sport_tournament, and
 * tournamentToolbarContainer is a HomeBannerBinding from layout_home_banner. Bits 0x1 and 0x2 are
 * set when the matching child reports a change, and 0x4 is set by invalidateAll. Only 0x4 makes
 * executeBindings reread TranslationsPrefService and ThemeWrapper and repaint this layout, while
 * both children are bound on every pass. invalidateAll and hasPendingBindings also reach into both
 * children, so invalidating this binding refreshes the whole tree.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;

public class TournamentBinding extends SportTournamentMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 25 slots, 0 to 24. Each setIncludes call names the container slot, the slot the included
        // binding fills, and its layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // toolbar_sport_tournament is included inside the FrameLayout at slot 1 and fills slot 15,
        // which becomes tabsView.
        sIncludes.setIncludes(1
            , new String[] {"toolbar_sport_tournament"}
            , new int[] {15}
            , new int[] {com.selvetia.melbetgh.R.layout.toolbar_sport_tournament});
        // layout_home_banner is included inside the ConstraintLayout at slot 2 and fills slot 16,
        // which becomes tournamentToolbarContainer; slot 2 itself only has its tag cleared.
        sIncludes.setIncludes(2
            , new String[] {"layout_home_banner"}
            , new int[] {16}
            , new int[] {com.selvetia.melbetgh.R.layout.layout_home_banner});
        sViewsWithIds = new SparseIntArray();
        // Slots 17 to 24 are located by id and receive no values in executeBindings.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.toolbarNew, 17);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.winnings_recycle, 18);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.prize_view, 19);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.currentSwitch, 20);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.first_place_view, 21);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.second_place_view, 22);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.upcoming_rv, 23);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.finished_rv, 24);
    }
    /**
     * Slots 0, 2, 7, 11 and 12 are not passed to the superclass, so they are held here; of these,
     * 7, 11 and 12 get values in executeBindings.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    private final com.google.android.material.textview.MaterialTextView mboundView12;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;

    private long mDirtyFlags = -1L;

    public TournamentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private TournamentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed local fields, ids 0 and 1, matching the two children that
        // onFieldChange dispatches.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , (HomeBannerBinding) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.selvetia.app.base.view.widgets.TextSwitch) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.selvetia.app.base.view.widgets.TournamentPlaceView) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.selvetia.app.base.view.widgets.TournamentPrizeView) bindings[19]
            , (com.selvetia.app.base.view.widgets.TournamentPlaceView) bindings[22]
            , (UserBalanceBinding) bindings[15]
            , (com.selvetia.app.application.toolbar.SimpleAppBar) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            );
        this.rootLayout.setTag(null);
        // setContainedBinding links the child to this binding, so the child's rebind requests are
        // routed through this one.
        setContainedBinding(this.tournamentToolbarContainer);
        this.cardFirst.setTag(null);
        this.cardSecond.setTag(null);
        this.cardThird.setTag(null);
        this.headerTitle.setTag(null);
        this.emptyText.setTag(null);
        this.footerText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.google.android.material.textview.MaterialTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.cardPrize.setTag(null);
        this.prizeTitle.setTag(null);
        setContainedBinding(this.tabsView);
        this.bottomText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 also drops any pending child-change bits; both children are
            // invalidated as well, so the next pass repaints everything.
            mDirtyFlags = 0x4L;
        }
        tabsView.invalidateAll();
        tournamentToolbarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, a child with pending work keeps the whole
        // binding pending.
        if (tabsView.hasPendingBindings()) {
            return true;
        }
        if (tournamentToolbarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // As the casts show, local field 0 is tabsView and 1 is tournamentToolbarContainer; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTabsView((UserBalanceBinding) object, fieldId);
            case 1 :
                return onChangeTournamentToolbarContainer((HomeBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTournamentToolbarContainer(HomeBannerBinding IncludedBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The 0x2 bit only records pending work. It does not trigger the theme and
                    // text block, which tests 0x4.
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeTabsView(UserBalanceBinding IncludedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tournamentViewLeaderboardText = null;
        java.lang.String tournamentUpcomingText = null;
        java.lang.String tournamentFinishedText = null;
        java.lang.String tournamentCurrentText = null;
        int ViewBindingsButtonBaseEndColor = 0;
        int ViewBindingsAccentColorStartColor = 0;
        int ColorThemeSportTone3AltSurfaceTone5Alt = 0;
        int ColorThemeAccentColor2AccentColor2 = 0;
        int ViewBindingsMainAltEndColor = 0;
        int ColorThemeGreyTone = 0;
        int ViewBindingsWhiteTone10StartColor = 0;

        // Example: a change in tabsView alone leaves dirtyFlags at 0x1, and 0x1 & 0x4 is 0, so
        // neither block runs and only the two children are rebound. When the block does run, a
        // null source leaves its strings null or its colours 0.
        if ((dirtyFlags & 0x4L) != 0) {
            // TRANSLATIONS START
            SportTranslationsData SportTranslationsDataSportTranslations = TranslationsPrefService.getSportTranslations();
            // COLOR THEME START
            ColorTheme ColorThemeColorTheme = ThemeWrapper.getSportColors();
            // TRANSLATIONS GET
            if (SportTranslationsDataSportTranslations != null) {
                // TRANSLATIONS GET TOURNAMENT VIEW LEADERBOARD
                tournamentViewLeaderboardText = SportTranslationsDataSportTranslations.getTournamentViewLeaderboard();
                // TRANSLATIONS GET TOURNAMENT UPCOMING
                tournamentUpcomingText = SportTranslationsDataSportTranslations.getTournamentUpcoming();
                // TRANSLATIONS GET TOURNAMENT FINISHED
                tournamentFinishedText = SportTranslationsDataSportTranslations.getTournamentFinished();
                // TRANSLATIONS GET TOURNAMENT CURRENT
                tournamentCurrentText = SportTranslationsDataSportTranslations.getTournamentCurrent();
            }
            // TRANSLATIONS END
            // COLOR THEME GET
            if (ColorThemeColorTheme != null) {
                // COLOR THEME GET BUTTON BASE
                ViewBindingsButtonBaseEndColor = ColorThemeColorTheme.getButtonBase();
                // COLOR THEME GET ACCENT COLOR
                ViewBindingsAccentColorStartColor = ColorThemeColorTheme.getAccentColor();
                // COLOR THEME GET SPORT TONE 3 ALT
                ColorThemeSportTone3AltSurfaceTone5Alt = ColorThemeColorTheme.getSportTone3();
                // COLOR THEME GET ACCENT COLOR 2
                ColorThemeAccentColor2AccentColor2 = ColorThemeColorTheme.getAccentColor2();
                // COLOR THEME GET MAIN ALT
                ViewBindingsMainAltEndColor = ColorThemeColorTheme.getMainAlt();
                // COLOR THEME GET GREY TONE
                ColorThemeGreyTone = ColorThemeColorTheme.getGreyTone();
                // COLOR THEME GET WHITE TONE 10
                ViewBindingsWhiteTone10StartColor = ColorThemeColorTheme.getWhiteTone10();
            }
            // COLOR THEME END
        }
        // cardThird takes AccentColor2 as background and AccentColor as stroke, while cardPrize
        // uses AccentColor as background. GreyTone colours both cardSecond and the panel at slot
        // 7.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardFirst.setCardBackgroundColor(ColorThemeSportTone3AltSurfaceTone5Alt);
            this.cardSecond.setCardBackgroundColor(ColorThemeGreyTone);
            this.cardThird.setCardBackgroundColor(ColorThemeAccentColor2AccentColor2);
            ViewBindings.setCardStrokeColor(this.cardThird, ViewBindingsAccentColorStartColor);
            ViewBindings.setTextColorRes(this.headerTitle, ViewBindingsMainAltEndColor, false);
            TextViewBindingAdapter.setText(this.emptyText, tournamentCurrentText);
            ViewBindings.setTextColorRes(this.emptyText, ViewBindingsWhiteTone10StartColor, false);
            TextViewBindingAdapter.setText(this.footerText, tournamentFinishedText);
            ViewBindings.setTextColorRes(this.footerText, ViewBindingsWhiteTone10StartColor, false);
            // The leaderboard text at slot 12 takes ButtonBase, while the status labels take
            // WhiteTone10.
            TextViewBindingAdapter.setText(this.mboundView12, tournamentViewLeaderboardText);
            ViewBindings.setTextColorRes(this.mboundView12, ViewBindingsButtonBaseEndColor, false);
            ViewBindings.setBackgroundColorValue(this.mboundView7, ColorThemeGreyTone);
            this.cardPrize.setCardBackgroundColor(ViewBindingsAccentColorStartColor);
            ViewBindings.setTextColorRes(this.prizeTitle, ViewBindingsMainAltEndColor, false);
            TextViewBindingAdapter.setText(this.bottomText, tournamentUpcomingText);
            ViewBindings.setTextColorRes(this.bottomText, ViewBindingsWhiteTone10StartColor, false);
            // setImageTintList exists only from API 21, so below that the icon at slot 11 keeps
            // its own tint.
            if (getBuildSdkInt() >= 21) {
                this.mboundView11.setImageTintList(Converters.convertColorToColorStateList(ViewBindingsWhiteTone10StartColor));
            }
        }
        // Children are bound after this layout on every pass, whichever bits were dirty, so their
        // own pending changes are applied here.
        executeBindingsOn(tabsView);
        executeBindingsOn(tournamentToolbarContainer);
    }
}
