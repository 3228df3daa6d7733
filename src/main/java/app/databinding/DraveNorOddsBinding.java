/*
 * Binds a five-view layout to theme colours and sport translation strings, and has no variables of
 * its own. The constructor maps the views, hands four text views to the parent, and calls
 * invalidateAll, which sets the single dirty bit 0x1 and schedules a rebind. executeBindings then
 * snapshots and clears that bit under the lock, reads the translations and the sport colour theme
 * once, and writes two strings and three text colours. hasPendingBindings reports true until that
 * pass has cleared the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;

public class DraveNorOddsBinding extends AutoBetDetailBottomBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the one view found by resource id to slot 4 of the bindings array; mapBindings fills
     * the other slots from the layout's tagged views.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.selvetia.melbetgh.R.id.tv_autobet_odds, 4);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, the only bit
     * executeBindings tests.
     */
    private long dirtyFlags = -1;

    public DraveNorOddsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private DraveNorOddsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag is free again once
        // setup is done.
        rootLayout.setTag(null);
        this.firstValueText.setTag(null);
        this.secondValueText.setTag(null);
        this.fourthValueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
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
        // Accepts any id and value and stores nothing, so nothing passed here changes what
        // executeBindings writes.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so an invalidateAll that arrives
            // while the views are being written sets the bit again and causes another pass instead
            // of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String autobetHistoryOdds = null;
        String draveNorAmount = null;
        SportTranslationsData sportTranslationsGetAutobetHistoryOdds = null;
        ColorTheme sportColors = null;
        int buttonBaseColor = 0;
        int whiteTone10Color = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            // read sportTranslations
            sportTranslationsGetAutobetHistoryOdds = TranslationsPrefService.getSportTranslations();
            // read ThemeWrapper.getSportColors()
            sportColors = ThemeWrapper.getSportColors();

            // A null translations object leaves both strings null, and a null theme leaves all
            // three colours at 0; those values are still passed to the views below.
            if (sportTranslationsGetAutobetHistoryOdds != null) {
                // read sportTranslations.getAutobetHistoryOdds()
                autobetHistoryOdds = sportTranslationsGetAutobetHistoryOdds.getAutobetHistoryOdds();
                // read sportTranslations.getDraveNorAmount()
                draveNorAmount = sportTranslationsGetAutobetHistoryOdds.getDraveNorAmount();
            }


            if (sportColors != null) {
                // read sportColors.getButtonBase()
                buttonBaseColor = sportColors.getButtonBase();
                // read sportColors.getWhiteTone10()
                whiteTone10Color = sportColors.getWhiteTone10();
            }
        }

        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindings.setTextColorRes(this.firstValueText, buttonBaseColor, false);
            TextViewBindingAdapter.setText(this.secondValueText, draveNorAmount);
            ViewBindings.setTextColorRes(this.secondValueText, whiteTone10Color, false);
            TextViewBindingAdapter.setText(this.fourthValueText, autobetHistoryOdds);
            ViewBindings.setTextColorRes(this.fourthValueText, whiteTone10Color, false);
        }
    }
}
