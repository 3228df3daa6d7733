/*
 * Applies the current colour theme and two translated labels to the views of a layout whose fields
 * are declared in JalveDorSingleFreebetBinding. The constructor locates every view with
 * mapBindings, passes most of them to the parent and keeps four more privately, then calls
 * invalidateAll. That sets the single dirty bit and schedules a rebind. executeBindings later
 * reads light or dark mode, the ThemeWrapper colours and the sport translations, and pushes them
 * into the views. No observable is registered, so only another invalidateAll refreshes what is
 * shown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

import com.selvetia.app.application.betslipnew.JalveDorFavoriteAmountsView;
import com.selvetia.app.application.betslipnew.FreeBetSlider;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public class JalveDorItemBinding10 extends JalveDorSingleFreebetBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by a binding tag go to slots 26 to 38 of the array; the 39
     * passed to mapBindings covers slots 0 to 38.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.free_bet_constraint_layout, 26);
        sViewsWithIds.put(R.id.free_bet_visible_group, 27);
        sViewsWithIds.put(R.id.free_bet_switch, 28);
        sViewsWithIds.put(R.id.bet_slip_item_layout_bg, 29);
        sViewsWithIds.put(R.id.bet_slip_item_league_icon, 30);
        sViewsWithIds.put(R.id.bet_slip_item_sport_icon, 31);
        sViewsWithIds.put(R.id.bet_slip_item_horizontal_line, 32);
        sViewsWithIds.put(R.id.boostedIcon, 33);
        sViewsWithIds.put(R.id.bet_slip_item_factor, 34);
        sViewsWithIds.put(R.id.favorite_view, 35);
        sViewsWithIds.put(R.id.free_bet_partial_slider, 36);
        sViewsWithIds.put(R.id.possible_win_group, 37);
        sViewsWithIds.put(R.id.league_name_group, 38);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with bit 0x1, the
     * only bit executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    /**
     * Bound views that the parent binding does not expose; the constructor fills them from slots
     * 12, 13, 17 and 3.
     */
    @NonNull
    private final AppCompatImageView iconImage;

    @NonNull
    private final MaterialTextView titleText;

    @NonNull
    private final ConstraintLayout contentLayout;

    @NonNull
    private final MaterialCardView cardView;

    public JalveDorItemBinding10(@NonNull DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks root and fills a 39-slot array, which the private constructor then
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private JalveDorItemBinding10(final DataBindingComponent bindingComponent, final View v, final Object[] objects) {
            // Each slot is cast to the type the parent constructor expects at that position, so a
            // layout view of another type fails here with a ClassCastException. The 0 reserves no
            // observable slots, matching onFieldChange, which handles none.
            super(bindingComponent, v, 0
                    , (MaterialCardView) objects[16]
                    , (TextView) objects[25]
                    , (TextView) objects[34]
                    , (AppCompatImageView) objects[32]
                    , (MaterialCardView) objects[4]
                    , (TextInputEditText) objects[20]
                    , (MaterialCardView) objects[19]
                    , (ConstraintLayout) objects[29]
                    , (AppCompatImageView) objects[30]
                    , (AppCompatImageView) objects[7]
                    , (TextView) objects[6]
                    , (AppCompatImageView) objects[5]
                    , (MaterialCardView) objects[11]
                    , (TextView) objects[15]
                    , (TextView) objects[22]
                    , (TextView) objects[21]
                    , (AppCompatImageView) objects[9]
                    , (AppCompatImageView) objects[31]
                    , (TextView) objects[14]
                    , (TextView) objects[10]
                    , (TextView) objects[8]
                    , (AppCompatImageView) objects[33]
                    , (JalveDorFavoriteAmountsView) objects[35]
                    , (AppCompatTextView) objects[2]
                    , (ConstraintLayout) objects[26]
                    , (View) objects[18]
                    , (AppCompatImageView) objects[1]
                    , (MaterialCardView) objects[0]
                    , (FreeBetSlider) objects[36]
                    , (MaterialSwitch) objects[28]
                    , (Group) objects[27]
                    , (Group) objects[38]
                    , (Group) objects[37]
                    , (View) objects[23]
                    , (View) objects[24]
            );
        // Clears the layout tags mapBindings used to find each bound view, now that the views sit
        // in fields.
        this.cardRoot.setTag(null);
        this.jalveDorItemErrorInfo.setTag(null);
        this.amountCard.setTag(null);
        this.amountInput.setTag(null);
        this.amountInputCard.setTag(null);
        this.closeIcon.setTag(null);
        this.leagueNameText.setTag(null);
        this.removeButton.setTag(null);
        this.jalveDorItemLiveLayout.setTag(null);
        this.jalveDorItemOldFactor.setTag(null);
        this.jalveDorItemPossWin.setTag(null);
        this.resultText.setTag(null);
        this.jalveDorItemRemoveItemBtn.setTag(null);
        this.stakeTypeText.setTag(null);
        this.jalveDorItemStartDateTxt.setTag(null);
        this.teamNameText.setTag(null);
        this.freeBetBonusAmountDropDown.setTag(null);
        this.freeBetDisableView.setTag(null);
        this.freebetIcon.setTag(null);
        this.freeBetCard.setTag(null);
        // These four are assigned only after super returns, because Java allows no instance field
        // writes before the parent constructor runs.
        this.iconImage = (AppCompatImageView) objects[12];
        this.iconImage.setTag(null);
        this.titleText = (MaterialTextView) objects[13];
        this.titleText.setTag(null);
        this.contentLayout = (ConstraintLayout) objects[17];
        this.contentLayout.setTag(null);
        this.cardView = (MaterialCardView) objects[3];
        this.cardView.setTag(null);
        this.restrictionDisableView.setTag(null);
        this.unselectHover.setTag(null);
        // Stores this binding on the root view so it can later be recovered from that view.
        setRootTag(v);
        // Marks everything dirty and schedules the first bind; the views get their colours on a
        // later pass, not inside this constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Since 0x1 is the only bit used, setting it makes the next pass reapply every colour
            // and label.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings uses to clear the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered here, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a flag set by another thread after this point
        // triggers a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Defaults kept when the theme or translations are missing: null for both texts and 0 for
        // every colour and the stroke width.
        String txtSubText = null;
        String txtPossibleWinning = null;
        float tournamentStrokeWidth = 0;
        int backgroundGreyBlur = 0;
        int cornflowerBlue = 0;
        int sportItemBackground = 0;
        int backgroundEighteen = 0;
        int g25 = 0;
        int colorButtonBright = 0;
        int mainTwo = 0;
        int tricoBlue10 = 0;
        int borderAccent = 0;
        int usaSafePink = 0;
        int white = 0;
        int tricoBlue = 0;
        int g15 = 0;
        int g95 = 0;
        // Only bit 0x1 exists, so this block runs on every pass that follows invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            // Theme and translations come from static holders read on each pass, not from bound
            // variables.
            final boolean isLightMode = ThemeWrapper.isLightMode();
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            SportTranslationsData sportTranslation = TranslationsPrefService.getSportTranslations();
            if ((dirtyFlags & 0x1L) != 0) {
                if (isLightMode) {
                    dirtyFlags |= 0x4L;
                } else {
                    dirtyFlags |= 0x2L;
                }
            }
            // the card stroke is only drawn in light mode
            tournamentStrokeWidth = isLightMode ? 1f : 0f;

            // With no theme, every colour stays 0. getBlue feeds three separate locals, so the
            // views that use any of them share one colour.
            if (sportColors != null) {
                backgroundGreyBlur = sportColors.getGreyTone();
                cornflowerBlue = sportColors.getBlue();
                sportItemBackground = sportColors.getPrimaryTone();
                backgroundEighteen = sportColors.getMainTone18();
                g25 = sportColors.getMainTone25();
                colorButtonBright = sportColors.getButtonBase();
                mainTwo = sportColors.getTextColor();
                tricoBlue10 = sportColors.getBlue();
                borderAccent = sportColors.getAccentColor();
                usaSafePink = sportColors.getError();
                white = sportColors.getWhite();
                tricoBlue = sportColors.getBlue();
                g15 = sportColors.getMainTone15();
                g95 = sportColors.getTextTint();
            }

            // Only two labels are translated: the live tournament text goes to titleText and the
            // possible-winning text to resultText.
            if (sportTranslation != null) {
                txtSubText = sportTranslation.getTournamentLive();
                txtPossibleWinning = sportTranslation.getJalvedorPossWinning();
            }

        }
        // Values computed above are applied here in the same pass, so one invalidateAll updates
        // every view together.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setCardStrokeColor(this.cardRoot, tricoBlue);

            ViewBindings.setTextColorRes(this.jalveDorItemErrorInfo, tricoBlue10, false);

            this.amountCard.setCardBackgroundColor(backgroundEighteen);
            // The input's hint takes the text tint, while typed text takes the blue set on the
            // next line.
            this.amountInput.setHintTextColor(g95);
            ViewBindings.setTextColorRes(this.amountInput, tricoBlue10, false);
            this.amountInputCard.setCardBackgroundColor(g25);
            ViewBindings.setCardStrokeColor(this.amountInputCard, sportItemBackground);
            ViewBindings.setBackgroundColorValue(this.closeIcon, tricoBlue);
            ViewBindings.setTextColorRes(this.leagueNameText, mainTwo, false);
            ViewBindings.setImageTint(this.removeButton, usaSafePink);
            this.jalveDorItemLiveLayout.setCardBackgroundColor(tricoBlue);
            ViewBindings.setTextColorRes(this.jalveDorItemOldFactor, mainTwo, false);
            ViewBindings.setTextColorRes(this.jalveDorItemPossWin, cornflowerBlue, false);
            TextViewBindingAdapter.setText(this.resultText, txtPossibleWinning);
            ViewBindings.setTextColorRes(this.resultText, mainTwo, false);
            ViewBindings.setImageTint(this.jalveDorItemRemoveItemBtn, usaSafePink);
            ViewBindings.setTextColorRes(this.stakeTypeText, tricoBlue10, false);

            ViewBindings.setTextColorRes(this.jalveDorItemStartDateTxt, mainTwo, false);
            ViewBindings.setTextColorRes(this.teamNameText, mainTwo, false);
            ViewBindings.setTextColorRes(this.freeBetBonusAmountDropDown, mainTwo, false);

            ViewBindings.setBackgroundColorValue(this.freeBetDisableView, backgroundEighteen);

            this.freeBetCard.setCardBackgroundColor(backgroundGreyBlur);
            ViewBindings.setCardStrokeColor(this.freeBetCard, cornflowerBlue);
            // titleText is one of the private views; it shows the live tournament label in the
            // blue.
            TextViewBindingAdapter.setText(this.titleText, txtSubText);
            ViewBindings.setTextColorRes(this.titleText, tricoBlue10, false);
            ViewBindings.setBackgroundColorValue(this.contentLayout, backgroundEighteen);

            this.cardView.setCardBackgroundColor(backgroundEighteen);
            // The width comes from the light-mode check: 1 in light mode and 0 otherwise, so in
            // dark mode the borderAccent stroke colour set next is drawn at zero width.
            ViewBindings.setCardStrokeWidth(this.cardView, tournamentStrokeWidth);
            ViewBindings.setCardStrokeColor(this.cardView, borderAccent);

            ViewBindings.setBackgroundColorValue(this.restrictionDisableView, white);
            ViewBindings.setBackgroundColorValue(this.unselectHover, colorButtonBright);

            // ImageView.setImageTintList exists only from API 21, so on older builds these two
            // icons keep the tint they already had.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.freebetIcon.setImageTintList(Converters.convertColorToColorStateList(cornflowerBlue));
                this.iconImage.setImageTintList(Converters.convertColorToColorStateList(g15));
            }
        }
    }
}
