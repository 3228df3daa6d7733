/*
 * Binds the auto cash-out layout to the current sport translations and sport color theme, which it
 * reads from static providers rather than from binding variables. The constructor maps the
 * inflated views into a slot array and hands the typed views to the AutoCashOutBinding base. It
 * then calls invalidateAll so that the first rebind paints every view. A single dirty bit, 0x1,
 * drives all updates: invalidateAll sets it, and executeBindings takes and clears it under the
 * lock, reads the texts and colors, and applies them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.dravenor.cashout.AutoCashOutSeekView;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class CashoutAutoBinding extends AutoCashOutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids that have no binding expression to their slots in the bindings array. Slots 1
     * to 7 hold views found through their binding tags, so these three entries fill slots 8, 9 and
     * 10 of the 11.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.main, 8);
        viewIds.put(R.id.stop_loss, 9);
        viewIds.put(R.id.buttons, 10);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first rebind. The
     * constructor then narrows it to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CashoutAutoBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // The 11 passed to mapBindings is the size of the slot array, one more than the highest
        // slot index used below, which is 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private CashoutAutoBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Each index must match the view type it is cast to here. The seek views in slots 8 and 9
        // come from viewIds rather than from tags.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (MaterialButton) bindings[7], (MaterialButton) bindings[6], (LinearLayout) bindings[10], (AppCompatImageView) bindings[4], (View) bindings[5], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (AutoCashOutSeekView) bindings[8], (AutoCashOutSeekView) bindings[9]);
        // Clears the binding tags that mapBindings used to find these views.
        this.autoCashOutCard.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.iconView.setTag(null);
        this.divider.setTag(null);
        this.amountText.setTag(null);
        this.percentText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x1 is the only bit this binding tests.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is tracked and there is never a change to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, final Object variable) {
        // Reports every variable id as handled but stores nothing; executeBindings reads no
        // variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags in one locked step. An invalidateAll that runs at the
            // same time either lands in this pass or triggers the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String betIdText = null;
        String cancelText = null;
        // Colors default to 0 and texts to null. When the theme or the translations are absent,
        // the views below still receive those defaults.
        int buttonBase = 0;
        int mainMuted = 0;
        int mainBase = 0;
        int sportTone10 = 0;
        int mainTone10 = 0;
        int fallbackTone80 = 0;
        int whiteTone10 = 0;
        if ((dirtyFlags & 0x1L) != 0) {
            final SportTranslationsData sportTranslationsData = TranslationsPrefService.getSportTranslations();
            final ColorTheme sportColorTheme = ThemeWrapper.getSportColors();

            if (sportTranslationsData != null) {
                betIdText = sportTranslationsData.getBetID();
                cancelText = sportTranslationsData.getCashoutBtnCancle();
            }

            if (sportColorTheme != null) {
                buttonBase = sportColorTheme.getButtonBase();
                mainMuted = sportColorTheme.getMainMuted();
                mainBase = sportColorTheme.getMainBase();
                sportTone10 = sportColorTheme.getSportTone10();
                mainTone10 = sportColorTheme.getMainTone10();
                fallbackTone80 = sportColorTheme.getFallbackTone80();
                whiteTone10 = sportColorTheme.getWhiteTone10();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.autoCashOutCard.setCardBackgroundColor(mainTone10);
            ViewBindings.setBackgroundTint(this.confirmButton, sportTone10);
            TextViewBindingAdapter.setText(this.confirmButton, cancelText);
            ViewBindings.setTextColorRes(this.confirmButton, buttonBase, false);
            ViewBindings.setBackgroundTint(this.cancelButton, mainMuted);
            ViewBindings.setTextColorRes(this.cancelButton, fallbackTone80, false);
            ViewBindings.setBackgroundColorValue(this.divider, mainTone10);
            ViewBindings.setTextColorRes(this.amountText, whiteTone10, false);
            TextViewBindingAdapter.setText(this.percentText, betIdText);
            ViewBindings.setTextColorRes(this.percentText, whiteTone10, false);
            ViewBindings.setBackgroundColorValue(this.mboundView0, mainBase);
            // Image tint lists need API 21 or later, so on older builds the icon keeps its
            // existing tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(whiteTone10));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
