/*
 * Fills a single text line with the sport translations' favorite-empty text and colors it with the
 * theme's text color. There are no variables and no observed fields. The only dirty bit, 1, comes
 * from invalidateAll, which the constructor calls. On that pass, executeBindings reads both the
 * stored translations and the theme and writes them to the text view together.
 */
package app.databinding;

import app.binding.views.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;

public class SportTranslationBinding extends SingleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // With no id map and no includes, both slots come from tagged views: slot 0 is the root
        // and slot 1 is the text view.
        viewIdMap = null;
    }

    @NonNull
    private final LinearLayout root;
    // bits of bindings waiting to run
    private long dirtyFlags = -1L;

    public SportTranslationBinding(@NonNull DataBindingComponent bindable, @NonNull View root) {
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 2, includedLayouts, viewIdMap));
    }

    private SportTranslationBinding(DataBindingComponent bindable, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange is never called.
        super(bindable, root, 0,
                (TextView) bindings[1]);

        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);

        this.textView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit this binding uses, and executeBindings tests exactly that bit.
            dirtyFlags = 1;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String tranitionsFavorEmpty = null;
        int titleColorResId = 0;

        long dirtyFlagsValue1 = (dirtyFlags & 1L);
        if (dirtyFlagsValue1 != 0) {
            // Both sources are read only when bit 1 is set, so later changes to the text or color
            // show only after another invalidateAll.
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            ColorTheme sportColors = ThemeWrapper.getSportColors();

            // Missing translations leave the text null, and a missing theme leaves the color value
            // 0; both values are still written below.
            if (sportTranslations != null) {
                tranitionsFavorEmpty = sportTranslations.getFavoriteEmpty();
            }

            if (sportColors != null) {
                titleColorResId = sportColors.getTextColor();
            }
        }

        if (dirtyFlagsValue1 != 0) {
            TextViewBindingAdapter.setText(textView, tranitionsFavorEmpty);

            ViewBindings.setTextColorRes(textView, titleColorResId, false);
        }
    }
}
