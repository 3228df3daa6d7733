/*
 * Binds a stake bottom-sheet layout. Sixteen slots are filled from the inflated view tree: slots 0
 * to 11 from tagged views and 12 to 15 from view ids. Fifteen of them go to the superclass, and
 * the inner ConstraintLayout at slot 1 is kept here. Each binding pass reads the general
 * translations for one label and the sport color theme, then applies card backgrounds, a stroke,
 * tints and text colors across the sheet. Bit 0x1 is the only dirty flag; invalidateAll sets it
 * and executeBindings consumes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.casinotranslations.General;
import com.selvetia.melbetgh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class JalveDorStakeBinding extends PellaDexBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Untagged views that the code still needs are found by id and placed after the tagged ones,
     * at slots 12 to 15. mapBindings is told 16 slots so the array covers indices 0 to 15.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.text_layout, 12);
        viewsWithIds.put(R.id.odd_layout, 13);
        viewsWithIds.put(R.id.stake_recycle, 14);
        viewsWithIds.put(R.id.action_layout, 15);
    }
    private final ConstraintLayout rootLayout5;
    private long dirtyFlags = -1;

    public JalveDorStakeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }

    private JalveDorStakeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. If a view
        // moves to a different slot, its slot number here must change, not the position of the
        // argument.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[15]
                , (MaterialButton) bindings[11]
                , (MaterialTextView) bindings[10]
                , (MaterialCardView) bindings[8]
                , (AppCompatImageView) bindings[9]
                , (MaterialCardView) bindings[2]
                , (AppCompatTextView) bindings[7]
                , (MaterialTextView) bindings[5]
                , (LinearLayout) bindings[13]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[4]
                , (RecyclerView) bindings[14]
                , (MaterialTextView) bindings[3]
                , (LinearLayout) bindings[12]
                , (MaterialCardView) bindings[0]
        );
        // Only views that came from layout tags have their tag cleared. The four id-mapped
        // containers at slots 12 to 15 never carried a binding tag.
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.headerCard.setTag(null);
        this.closeIcon.setTag(null);
        this.bodyCard.setTag(null);
        this.oddsText.setTag(null);
        // rootLayout5 is not a superclass field, so this class keeps its own reference in order to
        // give it a background color in executeBindings.
        this.rootLayout5 = (ConstraintLayout) bindings[1];
        this.rootLayout5.setTag(null);
        this.amountText.setTag(null);
        this.totalText.setTag(null);
        this.hintText.setTag(null);
        this.emptyText.setTag(null);
        this.summaryCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // When the general translations or the theme are null, the matching locals keep these
        // defaults, so titleText gets null text and every color setter gets 0.
        String cancelButton = null;
        int buttonBaseColor = 0;
        int mainBase = 0;
        int accentColor = 0;
        int mainTone10 = 0;
        int textColor = 0;
        int mainAlt = 0;
        int primary = 0;
        int whiteTone10 = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            General general = TranslationsPrefService.getGeneral();
            ColorTheme theme = ThemeWrapper.getSportColors();

            if (general != null) {
                cancelButton = general.getCancelButton();
            }

            if (theme != null) {
                buttonBaseColor = theme.getButtonBase();
                mainBase = theme.getMainBase();
                accentColor = theme.getAccentColor();
                mainTone10 = theme.getMainTone10();
                textColor = theme.getTextColor();
                mainAlt = theme.getMainAlt();
                primary = theme.getPrimary();
                whiteTone10 = theme.getWhiteTone10();
            }
        }

        // This branch runs only on a full invalidation, the only kind this class produces. The
        // gathered values are applied in one pass; for example, mainBase colors headerCard,
        // rootLayout5 and summaryCard alike, so the three always share one background.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setTextColorValue(this.actionButton, accentColor);
            ViewBindings.setBackgroundTintColor(this.actionButton, accentColor);
            ViewBindings.setTextColorRes(this.actionButton, mainAlt, false);
            TextViewBindingAdapter.setText(this.titleText, cancelButton);
            ViewBindings.setTextColorRes(this.titleText, whiteTone10, false);
            this.headerCard.setCardBackgroundColor(mainBase);
            ViewBindings.setCardStrokeColor(this.headerCard, whiteTone10);
            ViewBindings.setImageTint(this.closeIcon, textColor);
            this.bodyCard.setCardBackgroundColor(mainTone10);
            ViewBindings.setBackgroundTintColor(this.oddsText, whiteTone10);
            ViewBindings.setTextColorRes(this.oddsText, buttonBaseColor, false);
            ViewBindings.setBackgroundColorValue(this.rootLayout5, mainBase);
            ViewBindings.setTextColorRes(this.amountText, primary, false);
            ViewBindings.setTextColorRes(this.totalText, whiteTone10, false);
            ViewBindings.setTextColorRes(this.hintText, whiteTone10, false);
            ViewBindings.setTextColorRes(this.emptyText, buttonBaseColor, false);
            this.summaryCard.setCardBackgroundColor(mainBase);
        }
    }
}
