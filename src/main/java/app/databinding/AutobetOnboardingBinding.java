/*
 * Fills an onboarding card with sportsbook translation strings and sport theme colors, both read
 * from static sources rather than from binding variables. The constructor maps six tagged views,
 * passes five to the ItemCardBinding base, keeps the status text itself, then invalidates so the
 * first pass runs. Only one dirty bit exists, so each executeBindings pass re-reads translations
 * and colors and reapplies them to every view. Later changes to either source show only after
 * invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class AutobetOnboardingBinding extends ItemCardBinding {

    /**
     * There are no included layouts and no views found only by id, so mapBindings finds all six
     * views by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    // views
    private final TextView statusText;

    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with the
     * single bit 0x1.
     */
    private long mDirtyFlags = -1;

    public AutobetOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                                root, ViewDataBinding.mapBindings(
                                        bindingComponent,
                                        root,
             6, includes, viewIds));
                                    }
    private AutobetOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
             (MaterialCardView) bindings[0]
            ,(AppCompatImageView) bindings[5]
            ,(MaterialTextView) bindings[4]
            ,(AppCompatImageView) bindings[1]
           , (MaterialTextView) bindings[2]
            );
        
        // Clears the lookup tags mapBindings used, once each view is held in a field; statusText
        // is taken from slot 3 and kept in this class.
        this.card.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.arrowIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);

        // Stores this binding on the root view so the data binding library can return it for that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because this one bit already means "reapply everything".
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String draveNorBetStatusNew = null;
        java.lang.String autobetOnboardingTitle = null;
        java.lang.String autobetOnboardingTxt = null;
        int autobetTextColorValue = 0;
        int autobetBgColorValue = 0;
        if ((dirtyFlags & 0x1L) != 0) {
                SportTranslationsData translationsObservableField = TranslationsPrefService.getSportTranslations();
                ColorTheme theme = ThemeWrapper.getSportColors();

                // A null translations object leaves all three strings null, and a null theme
                // leaves both color values at 0.
                if (translationsObservableField != null) {
                    autobetOnboardingTitle = translationsObservableField.getAutobetOnboardingTitle();
                    autobetOnboardingTxt = translationsObservableField.getAutobetOnboardingTxt();
                    draveNorBetStatusNew = translationsObservableField.getDraveNorBetStatusNew();
                }
                if (theme != null) {
                    autobetTextColorValue = theme.getButtonBase();
                    autobetBgColorValue = theme.getWhiteTone10();
                }
        }
        // iconView, titleText and arrowIcon take the whiteTone10 value, while subtitleText and
        // statusText take the buttonBase value.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setImageTint(this.iconView, autobetBgColorValue);
            TextViewBindingAdapter.setText(this.titleText, autobetOnboardingTxt);
            ViewBindings.setTextColorRes(this.titleText, autobetBgColorValue, false);
            ViewBindings.setImageTint(this.arrowIcon, autobetBgColorValue);
            TextViewBindingAdapter.setText(this.subtitleText, autobetOnboardingTitle);
            ViewBindings.setTextColorRes(this.subtitleText, autobetTextColorValue, false);
            TextViewBindingAdapter.setText(this.statusText, draveNorBetStatusNew);
            ViewBindings.setTextColorRes(this.statusText, autobetTextColorValue, false);
        }
    }
}
