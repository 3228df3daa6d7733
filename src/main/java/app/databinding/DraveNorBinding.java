/*
 * Binds a bottom-sheet menu of five icon-and-text rows to translated strings and theme colours.
 * The public constructor maps the root's views into a 17-slot array. The private constructor casts
 * those slots into the superclass's row containers and card and into this class's drag handle,
 * icons and texts, then calls invalidateAll to schedule a bind. executeBindings later reads
 * translations and colours from static services and pushes them to every text, icon, the drag
 * handle and the card. One dirty bit, guarded by synchronizing on this, ties invalidateAll,
 * hasPendingBindings and executeBindings together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class DraveNorBinding extends DialogDraveNorMoreMenuBinding {
    /**
     * Null because the layout has no included layouts; it is only handed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array; the static block below puts the five row
     * containers in slots 12 to 16, which the private constructor passes to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final BottomSheetDragHandleView dragHandle;
    private final AppCompatImageView repeatBetIcon;
    private final MaterialTextView repeatBetText;
    private final AppCompatImageView chequeIcon;
    private final MaterialTextView chequeText;
    private final AppCompatImageView copyBetIcon;
    private final MaterialTextView copyBetText;
    private final AppCompatImageView systemIcon;
    private final MaterialTextView systemText;
    private final AppCompatImageView shareIcon;
    private final MaterialTextView shareText;
    /**
     * Bit 1 means every bound value must be recomputed; it is read and written only under the lock
     * on this.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.repeat_bet, 12);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.cheque_redact, 13);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.system_calculator, 14);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.copy_bet_id, 15);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.share_bet_layout, 16);
    }

    public DraveNorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 17 slots cover indices 0 to 16: slot 0 is the card cast as the root, slots 1 to 11
        // are the handle, icons and texts, and slots 12 to 16 are the rows found by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DraveNorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so there are no field observers for
        // onFieldChange to serve.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[13], (LinearLayoutCompat) bindings[15], (LinearLayoutCompat) bindings[12], (LinearLayoutCompat) bindings[16], (LinearLayoutCompat) bindings[14], (MaterialCardView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.dragHandle = (BottomSheetDragHandleView) bindings[1];
        // Clears the layout tag that mapBindings used to find this view, as is done for every
        // tagged view below.
        this.dragHandle.setTag(null);
        this.repeatBetIcon = (AppCompatImageView) bindings[10];
        this.repeatBetIcon.setTag(null);
        this.repeatBetText = (MaterialTextView) bindings[11];
        this.repeatBetText.setTag(null);
        this.chequeIcon = (AppCompatImageView) bindings[2];
        this.chequeIcon.setTag(null);
        this.chequeText = (MaterialTextView) bindings[3];
        this.chequeText.setTag(null);
        this.copyBetIcon = (AppCompatImageView) bindings[4];
        this.copyBetIcon.setTag(null);
        this.copyBetText = (MaterialTextView) bindings[5];
        this.copyBetText.setTag(null);
        this.systemIcon = (AppCompatImageView) bindings[6];
        this.systemIcon.setTag(null);
        this.systemText = (MaterialTextView) bindings[7];
        this.systemText.setTag(null);
        this.shareIcon = (AppCompatImageView) bindings[8];
        this.shareIcon.setTag(null);
        this.shareText = (MaterialTextView) bindings[9];
        this.shareText.setTag(null);
        this.menuCard.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Overwrites the -1 set above with bit 1 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released, so the rebind request never runs while holding it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings takes and clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        SportTranslationsData sportTranslations = null;
        String shareButton = null;


        long dirtyFlags;
        // Taking a snapshot and clearing it in one locked step means an invalidateAll that arrives
        // mid-bind sets the bit again and causes one more pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String repeatBetBtn = null;
        String chequeRedact = null;
        String menuShare = null;
        String systemCalculator = null;
        // These defaults are what gets applied when a source is null: with no colour theme,
        // colorRes, the handle tint and the card background all stay 0.
        int drawableBackground = 0;
        int colorRes = 0;
        int timeLineTint = 0;

        if ((dirtyFlags & 1L) != 0L) {
            // Both services are queried on every dirty pass, so each bind reflects their current
            // values rather than a cached copy.
            sportTranslations = TranslationsPrefService.getSportTranslations();
            ColorTheme colors = ThemeWrapper.getSportColors();

            // With no translations, all five strings stay null and each setText call receives
            // null.
            if (sportTranslations != null) {
                repeatBetBtn = sportTranslations.getDraveNorRepeatBetBtn();
                chequeRedact = sportTranslations.getChequeRedact();
                menuShare = sportTranslations.getBetShare();
                systemCalculator = sportTranslations.getJalvedorSystemCalculator();
                shareButton = sportTranslations.getDraveNorCopyIdBtn();
            }

            if (colors != null) {
                colorRes = colors.getButtonBase();
                timeLineTint = colors.getMainStrong18();
                drawableBackground = colors.getMainBase();
            }
        }

        // Tests the same bit again; the values gathered above are used only inside this block.
        if ((dirtyFlags & 1L) != 0L) {
            ViewBindings.setImageTint(this.dragHandle, timeLineTint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeatBetText, menuShare);
            ViewBindings.setTextColorRes(this.repeatBetText, colorRes, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chequeText, repeatBetBtn);
            ViewBindings.setTextColorRes(this.chequeText, colorRes, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyBetText, chequeRedact);
            ViewBindings.setTextColorRes(this.copyBetText, colorRes, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemText, systemCalculator);
            ViewBindings.setTextColorRes(this.systemText, colorRes, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareText, shareButton);
            ViewBindings.setTextColorRes(this.shareText, colorRes, false);
            this.menuCard.setCardBackgroundColor(drawableBackground);
            // Icon tints are applied only when getBuildSdkInt() is at least 21. Below that, the
            // icons keep their default tint.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                // Converters wraps the single colour int in a ColorStateList, so every icon gets
                // the same tint as the row texts.
                this.repeatBetIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorRes));
                this.chequeIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorRes));
                this.copyBetIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorRes));
                this.systemIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorRes));
                this.shareIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorRes));
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores both arguments and reports success for any id, so no variable is ever stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int id, Object obj, int mask) {
        // Always false, so no field change can mark this binding dirty; only invalidateAll does.
        return false;
    }
}
