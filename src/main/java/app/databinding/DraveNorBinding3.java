/*
 * Binds a bet-history item layout to the current sport color theme and to translated labels, using
 * view fields held by its TalsaVoHistoryItemBinding parent. The constructor maps the inflated tree
 * into a 33-slot array, passes most slots to the parent, keeps the root card and one icon itself,
 * registers the two included child bindings and queues a first bind. One long, dirtyFlags, guarded
 * by the instance lock, records pending work. Bit value 4 asks for a full theme-and-text refresh;
 * bit values 1 and 2 are set when an included child reports a change to its field 0.
 * executeBindings clears the flags, applies colors and texts only when bit value 4 is set, and
 * then always lets both children run their own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.dravenor.cashout.CashoutView;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class DraveNorBinding3 extends TalsaVoHistoryItemBinding {

    /**
     * Describes two layouts included under slot 2 of the bindings array, placed in slots 15 and
     * 16. Those two slots are cast to DraveNorItemBinding and TwoTextCardBinding in the parent
     * constructor call.
     */
    private static final ViewDataBinding.IncludedLayouts includes;

    static {
        // The size 33 must equal the count passed to mapBindings below, so valid slot indices run
        // from 0 to 32.
        includes = new ViewDataBinding.IncludedLayouts(33);
        includes.setIncludes(2, new String[]{"layout_bet_history", "bet_history_user_winning_card"},
                new int[]{15, 16},
                new int[]{com.selvetia.melbetgh.R.layout.layout_bet_history,
                        com.selvetia.melbetgh.R.layout.bet_history_user_winning_card});
    }

    /**
     * Views found only by id get fixed slots 17 to 32, so mapBindings can store them in the array
     * next to the tagged views in the lower slots.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.selvetia.melbetgh.R.id.tv_tax_value, 17);
        viewIdMap.put(com.selvetia.melbetgh.R.id.possible_win_text, 18);
        viewIdMap.put(com.selvetia.melbetgh.R.id.boostedIcon, 19);
        viewIdMap.put(com.selvetia.melbetgh.R.id.total_odds, 20);
        viewIdMap.put(com.selvetia.melbetgh.R.id.bet_builder_img, 21);
        viewIdMap.put(com.selvetia.melbetgh.R.id.tv_bet_amount, 22);
        viewIdMap.put(com.selvetia.melbetgh.R.id.cashout_layout, 23);
        viewIdMap.put(com.selvetia.melbetgh.R.id.wallet_type, 24);
        viewIdMap.put(com.selvetia.melbetgh.R.id.cash_out_response_view, 25);
        viewIdMap.put(com.selvetia.melbetgh.R.id.response_icon, 26);
        viewIdMap.put(com.selvetia.melbetgh.R.id.response_text, 27);
        viewIdMap.put(com.selvetia.melbetgh.R.id.liner_winning_group, 28);
        viewIdMap.put(com.selvetia.melbetgh.R.id.cashout_view, 29);
        viewIdMap.put(com.selvetia.melbetgh.R.id.jackpot_view, 30);
        viewIdMap.put(com.selvetia.melbetgh.R.id.jackpot_icon, 31);
        viewIdMap.put(com.selvetia.melbetgh.R.id.jackpot_group, 32);
    }

    // views
    private final MaterialCardView cardView4;
    private final AppCompatImageView iconView;

    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to 4.
     */
    private long dirtyFlags = -1L;

    public DraveNorBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, includes, viewIdMap));
    }

    /**
     * The order of slot casts must match the parent constructor's parameter order exactly. A wrong
     * index either throws ClassCastException or wires the wrong view. The local field count of 2
     * matches the two child bindings handled in onFieldChange under ids 0 and 1.
     */
    private DraveNorBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (AppCompatImageView) bindings[21],
                (MaterialCardView) bindings[1],
                (AppCompatImageView) bindings[19],
                (LinearLayout) bindings[25],
                (LinearLayout) bindings[23],
                (MaterialTextView) bindings[12],
                (MaterialCardView) bindings[10],
                (CashoutView) bindings[29],
                (ConstraintLayout) bindings[2],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[7],
                (DraveNorItemBinding) bindings[15],
                (Group) bindings[32],
                (ImageView) bindings[31],
                (View) bindings[30],
                (TextView) bindings[14],
                (TextView) bindings[13],
                (Group) bindings[28],
                (ImageView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[18],
                (AppCompatImageView) bindings[26],
                (MaterialTextView) bindings[27],
                (TextView) bindings[20],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[22],
                (TextView) bindings[5],
                (TextView) bindings[17],
                (TwoTextCardBinding) bindings[16],
                (AppCompatImageView) bindings[24]
        );
        // Clears the binding tags left on the views by inflation, now that each view has been
        // placed in the array.
        cardView.setTag(null);
        titleText.setTag(null);
        headerCard.setTag(null);

        contentLayout.setTag(null);
        shareIcon.setTag(null);
        copyIcon.setTag(null);

        // Registers the child binding so that it is tied to this one; footer is registered the
        // same way further down.
        setContainedBinding(betInfo);
        dateText.setTag(null);
        timeText.setTag(null);

        // Slot 0 is the root card. This class keeps it and the slot 11 icon in its own fields
        // instead of passing them to the parent.
        cardView4 = (MaterialCardView) bindings[0];
        cardView4.setTag(null);

        iconView = (AppCompatImageView) bindings[11];
        iconView.setTag(null);

        cashoutIcon.setTag(null);
        amountText.setTag(null);
        winText.setTag(null);
        totalOddsText.setTag(null);
        typeText.setTag(null);

        setContainedBinding(footer);
        // Links the root view to this binding; invalidateAll then queues the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing, so any pending child-change bits are replaced by the
        // full-refresh bit. The children are invalidated separately on the next lines.
        synchronized (this) {
            dirtyFlags = 4L;
        }
        betInfo.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWinningCard((TwoTextCardBinding) object, fieldId);
            case 1:
                return onChangeDraveNorLayout((DraveNorItemBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 from the child counts as a change and is recorded as bit value 1.
     * executeBindings reads only bit value 4 for this class's own views, so this bit marks the
     * binding as pending.
     */
    private boolean onChangeWinningCard(TwoTextCardBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as the winning-card handler, but recorded as bit value 2.
     */
    private boolean onChangeDraveNorLayout(DraveNorItemBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        float strokeWidth = 0.0f;

        long dirty;

        // Takes a snapshot of the flags and clears them under the lock. A change flagged while the
        // views are being bound then stays set for the next pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        // The theme and translations are read only when bit value 4 is set. When it is clear,
        // every color stays 0 and every string stays null, and the apply block below is skipped
        // too.
        long changed = dirty & 4L;

        boolean lightMode = false;
        ColorTheme theme = null;
        SportTranslationsData translations = null;

        int accent = 0;
        int success = 0;
        int textGreyColor = 0;
        int background = 0;
        int textPrimary = 0;
        int accentSecondary = 0;
        int primaryOverlay = 0;

        String jackpot = null;
        String draveNorAmount = null;
        String draveNorTaxValue = null;
        String totalOdds = null;

        if (changed != 0) {

            // The theme and translations are read again on each full bind, so a theme or language
            // switch shows only after invalidateAll.
            lightMode = ThemeWrapper.isLightMode();
            theme = ThemeWrapper.getSportColors();

            translations = TranslationsPrefService.getSportTranslations();

            if ((changed) != 0L) {
                if (lightMode) {
                    dirty |= 16L;
                } else {
                     dirty |= 8L;
                }
            }

            // Light mode gives the root card a stroke width of 1.0; dark mode uses 0, so only the
            // background shows.
            if (lightMode) {
                strokeWidth = 1.0f;
            } else {
                strokeWidth = 0;
            }

            // With a null theme all seven colors stay 0, which is a fully transparent color int.
            if (theme != null) {
                accent = theme.getAccentColor();
                success = theme.getSuccess();
                textGreyColor = theme.getFallbackTone80();
                background = theme.getGreyTone();
                textPrimary = theme.getWhiteTone10();
                accentSecondary = theme.getButtonBase();
                primaryOverlay = theme.getMainTone5();
            }

            // With null translations all four strings stay null, and the matching text views are
            // given null text.
            if (translations != null) {
                jackpot = translations.getJackpot();
                draveNorAmount = translations.getDraveNorAmount();
                draveNorTaxValue = translations.getDraveNorTax();
                totalOdds = translations.getDraveNorTotalOdds();
            }
        }

        if ((dirty & 4L) != 0) {
            cardView.setCardBackgroundColor(background);
            ViewBindings.setTextColorRes(titleText, textGreyColor, false);
            headerCard.setCardBackgroundColor(success);

            ViewBindings.setImageTint(shareIcon, accent);
            ViewBindings.setImageTint(copyIcon, accent);

            ViewBindings.setTextColorRes(dateText, accentSecondary, false);
            TextViewBindingAdapter.setText(timeText, jackpot);
            ViewBindings.setTextColorRes(timeText, accentSecondary, false);

            cardView4.setCardBackgroundColor(background);
            ViewBindings.setCardStrokeWidth(cardView4, strokeWidth);
            ViewBindings.setCardStrokeColor(cardView4, primaryOverlay);

            ViewBindings.setImageTint(iconView, textGreyColor);

            ViewBindings.setImageTint(cashoutIcon, textPrimary);
            ViewBindings.setTextColorRes(amountText, accent, false);

            TextViewBindingAdapter.setText(winText, totalOdds);
            TextViewBindingAdapter.setText(totalOddsText, draveNorAmount);

            TextViewBindingAdapter.setText(typeText, draveNorTaxValue);

            // ImageView.setImageTintList exists only from API 21. Older builds keep only the tint
            // set through ViewBindings.setImageTint above.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                copyIcon.setImageTintList(Converters.convertColorToColorStateList(accent));
            }
        }

        // Runs outside the flag check, so the children flush their own pending changes even when
        // this binding had nothing to apply.
        ViewDataBinding.executeBindingsOn(betInfo);
        ViewDataBinding.executeBindingsOn(footer);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any flag set; otherwise it asks both children.
        // This way a change inside an include also marks this binding as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return betInfo.hasPendingBindings() || footer.hasPendingBindings();
    }
}
