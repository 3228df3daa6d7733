/*
 * Applies the current theme colours and translated texts to a card layout that also holds two
 * nested layout bindings. The constructor maps 34 views from the root, passes them to the parent
 * class, clears their tags, registers the two nested bindings and calls invalidateAll, which sets
 * the refresh bit and schedules a pass. executeBindings takes and clears the dirty mask under the
 * lock, then reads ThemeWrapper colours and TranslationsPrefService strings and writes them to the
 * views. That read-and-write step runs only when bit 4 is set; the nested bindings run on every
 * pass. Every value written here comes from those static sources, not from any variable passed to
 * this binding.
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
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

import com.selvetia.app.application.dravenor.cashout.CashoutView;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import app.binding.views.ViewBindings;

public class DraveNorItemBinding6 extends SingleDraveNorBinding {
    /**
     * Marks two layouts as included in the view at slot 2; mapBindings binds them into slots 14
     * and 15 of the 34-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(34);
        includedLayouts.setIncludes(2, new String[] {"layout_bet_history", "bet_history_user_winning_card"}, new int[] {14, 15}, new int[] {com.selvetia.melbetgh.R.layout.layout_bet_history, com.selvetia.melbetgh.R.layout.bet_history_user_winning_card});
        // Maps view ids to slots 16 to 33, so the private constructor can cast bindings[n] by
        // position; a slot changed here must also change in that constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.selvetia.melbetgh.R.id.tv_team_names, 16);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.bet_builder_img, 17);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.boostedIcon, 18);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.bet_factor_text_view, 19);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.tv_amount_value, 20);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.wallet_type, 21);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.tv_tax_value, 22);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.tv_possible_win_title, 23);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.cashout_layout, 24);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.tv_possible_win_value, 25);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.cash_out_response_view, 26);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.response_icon, 27);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.response_text, 28);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.liner_winning_group, 29);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.cashout_view, 30);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.jackpot_view, 31);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.jackpot_icon, 32);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.jackpot_group, 33);
    }

    /**
     * Bit 1 marks a change reported by the nested binding in slot 15, bit 2 one from the binding
     * in slot 14, and bit 4 a full refresh. Starting at -1 sets every bit until the constructor's
     * invalidateAll replaces the mask with 4.
     */
    private long mDirtyFlags = -1L;
    private final MaterialCardView mboundView0;
    private final AppCompatImageView mboundView10;

    public DraveNorItemBinding6(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 34 slots, one more than the highest
        // slot used (33), which the private constructor then indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includedLayouts, viewsWithIds));
    }

    private DraveNorItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two nested bindings that onFieldChange handles as
        // ids 0 and 1.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[17], (TextView) bindings[19], (MaterialCardView) bindings[1], (AppCompatImageView) bindings[18], (LinearLayout) bindings[26], (LinearLayout) bindings[24], (MaterialTextView) bindings[11], (MaterialCardView) bindings[9], (CashoutView) bindings[30], (ConstraintLayout) bindings[2], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[7], (DraveNorItemBinding) bindings[14], (Group) bindings[33], (ImageView) bindings[32], (View) bindings[31], (TextView) bindings[13], (TextView) bindings[12], (Group) bindings[29], (AppCompatImageView) bindings[27], (MaterialTextView) bindings[28], (TextView) bindings[5], (TextView) bindings[20], (TextView) bindings[4], (TextView) bindings[23], (TextView) bindings[25], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[22], (TextView) bindings[16], (TwoTextCardBinding) bindings[15], (AppCompatImageView) bindings[21]);
        this.cardView.setTag(null);
        this.labelView.setTag(null);
        this.cardFooter.setTag(null);
        this.rootLayout.setTag(null);
        this.arrowImage.setTag(null);
        this.statusImage.setTag(null);
        // Registers the slot 14 binding as contained in this one; includedLayout gets the same
        // call below.
        setContainedBinding(this.itemModel);
        this.textAmount.setTag(null);
        this.textOdds.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.textStake.setTag(null);
        this.textBetId.setTag(null);
        this.textLabel1.setTag(null);
        this.textLabel2.setTag(null);
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        // Comes last because it invalidates itemModel and includedLayout, which must already be
        // assigned, and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the mask: bit 4 alone makes the next pass re-read all
            // colours and texts, and the nested bindings are invalidated separately below.
            mDirtyFlags = 4L;
        }
        this.itemModel.invalidateAll();
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.itemModel.hasPendingBindings()) {
            return true;
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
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

    private boolean onChangeWinningCard(TwoTextCardBinding winningCard, int fieldId) {
        // Only fieldId 0 sets bit 1; other ids return false and leave the mask as it was.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDraveNorLayout(DraveNorItemBinding draveNorLayout, int fieldId) {
        // Only fieldId 0 sets bit 2; other ids return false and leave the mask as it was.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLight = false;
        int cardBkg = 0;
        int accentColor = 0;
        java.lang.String secondaryText = null;
        int statusLabel = 0;
        int labelTextColor = 0;
        int cardHeaderBkg = 0;
        // Holds the mask as taken, before the theme-mode bits are ORed into dirtyFlags below.
        final long preShortRun = dirtyFlags;
        java.lang.String labelText = null;
        java.lang.String taxText = null;
        int selectionTextColor = 0;
        int borderColor = 0;
        float borderWidth = 0;
        // Colours and texts are fetched only on a full refresh. A pass caused only by bit 1 or bit
        // 2 skips to the nested bindings, keeping the defaults of 0 and null, which are not
        // written.
        if ((preShortRun & 4L) != 0L) {
            isLight = ThemeWrapper.isLightMode();
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            SportTranslationsData translations = TranslationsPrefService.getSportTranslations();
            if (preShortRun != 0) {
                dirtyFlags |= isLight ? 16L : 8L;
            }
            // The stroke width is 1 in light mode and 0 otherwise, so the outer card shows a
            // border only in light mode.
            borderWidth = isLight ? 1f : 0;
            // With no colour theme every colour stays 0, and the views below receive 0.
            if (sportColors != null) {
                // read sportColors.getAccentColor()
                accentColor = sportColors.getAccentColor();
                // read sportColors.getSecondaryTone()
                cardHeaderBkg = sportColors.getSecondaryTone();
                // read sportColors.getTextShade()
                labelTextColor = sportColors.getTextShade();
                // read sportColors.getPrimaryTone()
                cardBkg = sportColors.getPrimaryTone();
                // read sportColors.getPrimaryTextColor()
                selectionTextColor = sportColors.getPrimaryTextColor();
                // read sportColors.borderColor()
                borderColor = sportColors.borderColor();
                // read sportColors.getSecondaryTextColor()
                statusLabel = sportColors.getSecondaryTextColor();
            }
            // With no translations the three texts stay null and are passed to the text views as
            // null.
            if (translations != null) {
                // read translations.getJackpot()
                labelText = translations.getJackpot();
                // read translations.getDraveNorAmount()
                secondaryText = translations.getDraveNorAmount();
                // read translations.getDraveNorTax()
                taxText = translations.getDraveNorTax();
            }
        }
        // This is the same bit-4 test as above, so views are written only in a pass that has just
        // read the values. textOdds gets the jackpot text, textStake the amount text and
        // textLabel2 the tax text.
        if ((dirtyFlags & 4L) != 0) {
            this.cardView.setCardBackgroundColor(cardBkg);
            ViewBindings.setTextColorRes(this.labelView, labelTextColor, false);
            this.cardFooter.setCardBackgroundColor(cardHeaderBkg);
            ViewBindings.setTint(this.arrowImage, accentColor);
            ViewBindings.setTint(this.statusImage, accentColor);
            ViewBindings.setTextColorRes(this.textAmount, selectionTextColor, false);
            TextViewBindingAdapter.setText(this.textOdds, labelText);
            ViewBindings.setTextColorRes(this.textOdds, selectionTextColor, false);
            // The outer card in slot 0 gets the same background as cardView, plus the light-mode
            // stroke width and the theme border colour.
            this.mboundView0.setCardBackgroundColor(cardBkg);
            ViewBindings.setCardStrokeWidth(this.mboundView0, borderWidth);
            ViewBindings.setCardStrokeColor(this.mboundView0, borderColor);
            ViewBindings.setTint(this.mboundView10, labelTextColor);
            TextViewBindingAdapter.setText(this.textStake, secondaryText);
            ViewBindings.setTextColorRes(this.textBetId, selectionTextColor, false);
            ViewBindings.setTextColorRes(this.textLabel1, statusLabel, false);
            TextViewBindingAdapter.setText(this.textLabel2, taxText);
            // setImageTintList exists only from API 21, so on older builds statusImage keeps only
            // the setTint call above.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // api target 21
                this.statusImage.setImageTintList(Converters.convertColorToColorStateList(accentColor));
            }
        }
        // Runs on every pass whatever bits were set, so changes pending in either nested binding
        // are applied even without a refresh.
        ViewDataBinding.executeBindingsOn(this.itemModel);
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }
}
