/*
 * Binds a cashout history card to the shared sport translations and sport colour theme rather than
 * to any layout variable. Construction maps the inflated views into a fifteen-slot array, hands
 * them to the superclass fields, clears their tags and marks everything dirty. executeBindings
 * then reads the translations and the theme once and pushes texts and colours onto the views. The
 * only state shared between threads is the dirty-flag word, guarded by the binding's own monitor,
 * so a rebind happens whenever a caller invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class CashoutHistoryBinding extends CashOutHistoryDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views found by id rather than by tag; each value is the view's slot in the bindings array,
     * so total_cashout lands at 13 and the expandable list at 14.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.total_cashout, 13);
        viewIds.put(R.id.cashout_history_expand_view, 14);
    }

    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView1;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to the single bit in use.
     */
    private long mDirtyFlags = -1L;

    public CashoutHistoryBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // Fifteen is the size of the slot array, covering the indices 0 through 14 read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIds));
    }

    private CashoutHistoryBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Each cast relies on the slot index matching the view's type in the layout; a mismatch
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (ExpandableListView) bindings[14], (ImageView) bindings[3], (TextView) bindings[9], (TextView) bindings[12], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[10], (ImageView) bindings[4], (CardView) bindings[13], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[11], (ImageView) bindings[5]);
        // The tags served only to locate the views during mapBindings; once the fields hold the
        // views, the tags are cleared.
        this.iconOne.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.iconTwo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.iconThree.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.iconFour.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so texts and colours appear without any variable
        // ever being set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag executeBindings tests, so setting it forces a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, final Object variable) {
        // Accepts every variable id without storing anything; the views depend only on the
        // translation and theme services.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and reset under the lock, so an invalidate arriving mid-binding
            // sets them again and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }

        String cashoutText = null;
        String usedText = null;
        String remainingText = null;
        String totalCashoutTitle = null;
        // Colours default to 0 and texts to null, and these are the values the views receive when
        // a source is missing.
        int buttonBase = 0;
        int textColor = 0;
        int greyTone = 0;
        int whiteTone10 = 0;
        int tertiaryTone3 = 0;
        if ((dirtyFlags & 0x1L) != 0) {
            // Two independent sources, each of which may be null on its own. The sport translations
            // supply the labels, and the sport theme every colour: the card takes the bet cards'
            // greyTone, on which its texts read.
            final SportTranslationsData sportTranslationsData = TranslationsPrefService.getSportTranslations();
            final ColorTheme sportColorTheme = ThemeWrapper.getSportColors();
            if (sportTranslationsData != null) {
                cashoutText = sportTranslationsData.getCashoutBtn();
                usedText = sportTranslationsData.getCashoutUsed();
                remainingText = sportTranslationsData.getCashoutRemaining();
                totalCashoutTitle = sportTranslationsData.getDraveNorTotalCashout();
            }
            if (sportColorTheme != null) {
                buttonBase = sportColorTheme.getButtonBase();
                textColor = sportColorTheme.getTextColor();
                greyTone = sportColorTheme.getGreyTone();
                whiteTone10 = sportColorTheme.getWhiteTone10();
                tertiaryTone3 = sportColorTheme.getTertiaryTone3();
            }
        }
        // Same condition as the read above, so the views are only written when the values were
        // just fetched.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setBackgroundTint(this.iconOne, greyTone);
            TextViewBindingAdapter.setText(this.textOne, cashoutText);
            ViewBindings.setTextColorRes(this.textOne, whiteTone10, false);
            ViewBindings.setTextColorRes(this.textTwo, whiteTone10, false);
            ViewBindings.setBackgroundTint(this.iconTwo, tertiaryTone3);
            ViewBindings.setBackgroundColorValue(this.mboundView1, greyTone);
            TextViewBindingAdapter.setText(this.labelOne, remainingText);
            ViewBindings.setTextColorRes(this.labelOne, whiteTone10, false);
            ViewBindings.setTextColorRes(this.labelTwo, buttonBase, false);
            ViewBindings.setBackgroundTint(this.iconThree, tertiaryTone3);
            TextViewBindingAdapter.setText(this.valueOne, totalCashoutTitle);
            ViewBindings.setTextColorRes(this.valueOne, textColor, false);
            TextViewBindingAdapter.setText(this.valueTwo, usedText);
            ViewBindings.setTextColorRes(this.valueTwo, whiteTone10, false);
            ViewBindings.setTextColorRes(this.valueThree, whiteTone10, false);
            ViewBindings.setBackgroundTint(this.iconFour, tertiaryTone3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, counts as pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
