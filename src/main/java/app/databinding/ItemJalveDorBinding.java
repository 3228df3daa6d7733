/*
 * Binds a large card layout to the sport color theme and two sport translation strings. The
 * constructor maps the inflated tree into a 45-slot array, passes 41 views to
 * PellaDexSingleItemBinding, keeps the other 4 in private fields, clears the tags of the bound
 * views and schedules the first bind. No data variables are stored, so the one dirty bit 0x1 set
 * by invalidateAll drives every pass. executeBindings snapshots and clears mDirtyFlags under the
 * instance lock, reads ThemeWrapper.getSportColors() and
 * TranslationsPrefService.getSportTranslations(), then pushes colors and the two strings into the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class ItemJalveDorBinding extends PellaDexSingleItemBinding   {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that carry an id but no binding expression are placed by id into slots 29 through 44;
     * mapBindings fills slots 0 through 28 from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.free_bet_constraint_layout, 29);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.free_bet_visible_group, 30);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.free_bet_switch, 31);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.bet_slip_item_layout_bg, 32);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.bet_slip_item_league_icon, 33);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.bet_slip_item_sport_icon, 34);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.bet_slip_item_horizontal_line, 35);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.bet_builder_icon, 36);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.stake_name_recycle, 37);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.show_more_layout, 38);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.boostedIcon, 39);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.bet_slip_item_factor, 40);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.favorite_view, 41);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.free_bet_partial_slider, 42);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.possible_win_group, 43);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.league_name_group, 44);
    }
    /**
     * Four views bound by this class but not held by the superclass; the constructor fills them
     * from slots 13, 14, 20 and 3.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView leagueIcon;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView tournamentLiveText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout jalveDorItemLayout;
    @NonNull
    private final com.google.android.material.card.MaterialCardView jalveDorCard;

    // Long used to mark the views that will have a data change.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns an array of 45 entries, enough for slot 44, the highest
     * index used in sViewsWithIds and in the casts below.
     */
    public ItemJalveDorBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ItemJalveDorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the view in that slot has that type, so moving a view in the layout
        // without updating its slot throws ClassCastException; the argument order must match the
        // superclass constructor.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[35]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (com.selvetia.app.application.betslipnew.JalveDorFavoriteAmountsView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.selvetia.app.application.betslipnew.FreeBetSlider) bindings[42]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[44]
            , (androidx.constraintlayout.widget.Group) bindings[43]
            , (android.view.View) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.view.View) bindings[26]
            );
        // Once every view sits in a field the mapping tags are no longer needed, so each bound
        // view's tag is reset to null.
        this.cardRoot.setTag(null);
        this.removeIcon.setTag(null);
        this.titleText.setTag(null);
        this.oddText.setTag(null);
        this.amountCard.setTag(null);
        this.amountInput.setTag(null);
        this.stakeCard.setTag(null);
        this.favoriteIcon.setTag(null);
        this.potentialWinText.setTag(null);
        this.clearIcon.setTag(null);
        this.boostCard.setTag(null);
        this.boostText.setTag(null);
        this.totalOddsText.setTag(null);
        this.stakeLabel.setTag(null);
        this.plusIcon.setTag(null);
        this.minAmountText.setTag(null);
        this.maxAmountText.setTag(null);
        this.currencyText.setTag(null);
        this.divider.setTag(null);
        this.warningIcon.setTag(null);
        this.freeBetCard.setTag(null);
        // These four are assigned here, after super(), because they are private to this class.
        this.leagueIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.leagueIcon.setTag(null);
        this.tournamentLiveText = (com.google.android.material.textview.MaterialTextView) bindings[14];
        this.tournamentLiveText.setTag(null);
        this.jalveDorItemLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[20];
        this.jalveDorItemLayout.setTag(null);
        this.jalveDorCard = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.jalveDorCard.setTag(null);
        this.separator.setTag(null);
        this.helpIcon.setTag(null);
        this.extraText.setTag(null);
        this.bottomSpace.setTag(null);
        // Tags the root with this binding so the library can retrieve the binding from the view.
        setRootTag(root);
        // Runs the first bind; without it the theme colors and texts would not be applied until
        // something else invalidated the binding.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x1: this is the only bit the class uses and every bind step depends
     * on it, so no pending state is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * The superclass was given 0 local fields, so no observable field is registered and none can
     * mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads both static sources fresh on each pass, so a changed theme or translation set takes
     * effect on the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so an invalidateAll during the bind
        // sets a fresh bit and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every color starts at 0 and both strings at null; if either source returns null, those
        // defaults are what the views receive.
        int surfaceTone3AltColor = 0;
        int accentColor = 0;
        int surfaceTone10Color = 0;
        int greyToneColor = 0;
        int surfaceTone12AltColor = 0;
        int mainColor = 0;
        int whiteTone10Color = 0;
        int buttonBaseColor = 0;
        int accentTone70Color = 0;
        int mainBaseColor = 0;
        int sportTone3AltColor = 0;
        int errorColor = 0;
        int surfaceTone12Color = 0;
        int surfaceToneAltColor = 0;
        ColorTheme sportColors = null;
        java.lang.String tournamentLive = null;
        java.lang.String possibleWinning = null;

        // Only bit 0x1 exists here, so this test passes on every bind triggered by invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {


                    // read ThemeWrapper.getSportColors()
                    sportColors = ThemeWrapper.getSportColors();
                    // read TranslationsPrefService.getSportTranslations()
                    com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData sportTranslations = com.selvetia.data.prefs.TranslationsPrefService.getSportTranslations();


                // Skipped when no theme is available, leaving all fourteen colors at 0.
                if (sportColors != null) {
                    // read ThemeWrapper.getSportColors().getSurfaceTone3()
                    surfaceTone3AltColor = sportColors.getSurfaceTone3();
                    // read ThemeWrapper.getSportColors().getAccentColor()
                    accentColor = sportColors.getAccentColor();
                    // read ThemeWrapper.getSportColors().getSurfaceTone10()
                    surfaceTone10Color = sportColors.getSurfaceTone10();
                    // read ThemeWrapper.getSportColors().getGreyTone()
                    greyToneColor = sportColors.getGreyTone();
                    // read ThemeWrapper.getSportColors().getSurfaceTone12()
                    surfaceTone12AltColor = sportColors.getSurfaceTone12();
                    // read ThemeWrapper.getSportColors().getMain()
                    mainColor = sportColors.getMain();
                    // read ThemeWrapper.getSportColors().getWhiteTone10()
                    whiteTone10Color = sportColors.getWhiteTone10();
                    // read ThemeWrapper.getSportColors().getButtonBase()
                    buttonBaseColor = sportColors.getButtonBase();
                    // read ThemeWrapper.getSportColors().getAccentTone70()
                    accentTone70Color = sportColors.getAccentTone70();
                    // read ThemeWrapper.getSportColors().getMainBase()
                    mainBaseColor = sportColors.getMainBase();
                    // read ThemeWrapper.getSportColors().getSportTone3()
                    sportTone3AltColor = sportColors.getSportTone3();
                    // read ThemeWrapper.getSportColors().getError()
                    errorColor = sportColors.getError();
                    // read ThemeWrapper.getSportColors().getSurfaceTone12()
                    surfaceTone12Color = sportColors.getSurfaceTone12();
                    // read ThemeWrapper.getSportColors().getTextShade()
                    surfaceToneAltColor = sportColors.getTextShade();
                }
                // Without translations, both texts below are set to null.
                if (sportTranslations != null) {
                    // read TranslationsPrefService.getSportTranslations().getTournamentLive()
                    tournamentLive = sportTranslations.getTournamentLive();
                    // read TranslationsPrefService.getSportTranslations().getJalvedorPossWinning()
                    possibleWinning = sportTranslations.getJalvedorPossWinning();
                }
        }
        // Same bit as the read step, so values are applied in the same pass they are read.
        if ((dirtyFlags & 0x1L) != 0) {

                // Several views share one value, e.g. whiteTone10Color goes to the remove icon and
                // seven text views, so changing that theme color changes all of them together.
                ViewBindings.setCardStrokeColor(this.cardRoot, sportTone3AltColor);
                ViewBindings.setImageTint(this.removeIcon, whiteTone10Color);
                ViewBindings.setTextColorRes(this.titleText, whiteTone10Color, false);
                ViewBindings.setTextColorRes(this.oddText, surfaceTone12Color, false);
                // Card backgrounds are set directly on MaterialCardView; a 0 from a missing theme
                // makes the card background transparent.
                this.amountCard.setCardBackgroundColor(greyToneColor);
                this.amountInput.setHintTextColor(surfaceToneAltColor);
                ViewBindings.setTextColorRes(this.amountInput, buttonBaseColor, false);
                this.stakeCard.setCardBackgroundColor(surfaceTone12AltColor);
                ViewBindings.setCardStrokeColor(this.stakeCard, surfaceTone3AltColor);
                ViewBindings.setBackgroundColorValue(this.favoriteIcon, mainBaseColor);
                ViewBindings.setTextColorRes(this.potentialWinText, whiteTone10Color, false);
                ViewBindings.setImageTint(this.clearIcon, accentTone70Color);
                this.boostCard.setCardBackgroundColor(sportTone3AltColor);
                ViewBindings.setTextColorRes(this.boostText, whiteTone10Color, false);
                ViewBindings.setTextColorRes(this.totalOddsText, accentColor, false);
                // TextViewBindingAdapter.setText leaves the view untouched when the text is
                // unchanged, so repeated binds do not reset it.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stakeLabel, possibleWinning);
                ViewBindings.setTextColorRes(this.stakeLabel, whiteTone10Color, false);
                ViewBindings.setImageTint(this.plusIcon, accentTone70Color);
                ViewBindings.setTextColorRes(this.minAmountText, whiteTone10Color, false);
                ViewBindings.setTextColorRes(this.maxAmountText, whiteTone10Color, false);
                ViewBindings.setTextColorRes(this.currencyText, whiteTone10Color, false);
                // The same greyToneColor fills the amount card, this divider, the item layout and
                // the inner card, so they change together.
                ViewBindings.setBackgroundColorValue(this.divider, greyToneColor);
                this.freeBetCard.setCardBackgroundColor(surfaceTone10Color);
                // The free-bet stroke uses accentColor, the same value as the total odds text and
                // the API 21 warning-icon tint.
                ViewBindings.setCardStrokeColor(this.freeBetCard, accentColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tournamentLiveText, tournamentLive);
                ViewBindings.setTextColorRes(this.tournamentLiveText, buttonBaseColor, false);
                ViewBindings.setBackgroundColorValue(this.jalveDorItemLayout, greyToneColor);
                this.jalveDorCard.setCardBackgroundColor(greyToneColor);
                ViewBindings.setBackgroundColorValue(this.separator, mainBaseColor);
                // buttonBaseColor is shared by the amount input text, the live text, the help icon
                // tint and the extra text.
                ViewBindings.setImageTint(this.helpIcon, buttonBaseColor);
                ViewBindings.setTextColorRes(this.extraText, buttonBaseColor, false);
                ViewBindings.setBackgroundColorValue(this.bottomSpace, mainColor);
            // setImageTintList exists from API 21, so on older devices the warning and league
            // icons keep the tint from the layout.
            if(getBuildSdkInt() >= 21) {

                // A single color is wrapped in a ColorStateList that applies to every view state.
                this.warningIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(accentColor));
                // leagueIcon takes errorColor, the only use of that value.
                this.leagueIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(errorColor));
            }
        }
    }
}
