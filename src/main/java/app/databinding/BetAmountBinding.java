/*
 * Binds the bet amount input form. Four tagged views from the inflated layout are placed in the
 * superclass fields. Each binding pass reads the sport translations and the sport color theme from
 * static providers, then applies one label text and three text colors. invalidateAll marks bit 0x1
 * dirty and requests a rebind, and executeBindings later takes and clears that bit; when the bit
 * is set, it first gathers the values and then applies them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.textfield.TextInputEditText;

public class BetAmountBinding extends InputFormBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No view ids are mapped, so mapBindings fills the four slots only from views tagged in the
     * layout: 0 is container, 1 is inputField, 2 is labelText and 3 is hintText.
     */
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1;

    public BetAmountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private BetAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextInputEditText) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
        );
        this.labelText.setTag(null);
        this.inputField.setTag(null);
        this.container.setTag(null);
        this.hintText.setTag(null);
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
        // The flags are copied and zeroed under the lock, and the views are touched outside it. An
        // invalidateAll that arrives mid-pass therefore sets the bit again and gets its own rebind
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults remain when a source is null: hintText then gets null text, and the color
        // setters get the value 0.
        String betAmount = null;
        int buttonBaseColor = 0;
        int surfaceToneAlt = 0;
        int whiteTone10 = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            // Both sources are read fresh on each full pass, so a changed translation or theme
            // shows only after invalidateAll.
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            ColorTheme theme = ThemeWrapper.getSportColors();

            if (sportTranslations != null) {
                betAmount = sportTranslations.getJalvedorBetAmount();
            }

            if (theme != null) {
                buttonBaseColor = theme.getButtonBase();
                whiteTone10 = theme.getWhiteTone10();
                surfaceToneAlt = theme.getTextShade();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setTextColorRes(this.labelText, whiteTone10, false);
            ViewBindings.setTextColorRes(this.inputField, buttonBaseColor, false);
            TextViewBindingAdapter.setText(this.hintText, betAmount);
            ViewBindings.setTextColorRes(this.hintText, surfaceToneAlt, false);
        }
    }
}
