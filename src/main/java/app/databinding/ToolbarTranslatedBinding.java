/*
 * Paints a toolbar from the sport theme and fills its label with the translated chequeRedact
 * string. The toolbar holds an icon, a label and a titleText view. There are no variables, so bit
 * 0x1 from invalidateAll is the only trigger. executeBindings reads the translations and the theme
 * once, then writes all four views in one block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ThemeWrapper;

import com.google.android.material.textview.MaterialTextView;

public class ToolbarTranslatedBinding extends ToolbarTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are found by id; all four carry binding expressions.
        sViewsWithIds = null;
    }
    // bits of the bound properties that still have to be pushed to the views
    private long mDirtyFlags = -1L;

    public ToolbarTranslatedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots; slot 0 is the toolbar root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarTranslatedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order (titleText, icon, label, toolbar), which is slots
        // 3, 1, 2, 0.
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (Toolbar) bindings[0]
            );
        // titleText is the count badge: it gets the accent background and no text here.
        this.titleText.setTag(null);
        this.titleIcon.setTag(null);
        this.titleLabel.setTag(null);
        this.titleToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this class reads; the assignment replaces any earlier value.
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

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one lock, so a bit set during the pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps 0 or null when its source returns null, and that default is what gets
        // applied.
        int colorThemeAccentColor2 = 0;
        com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData translationsPrefServiceGetSportTranslations = null;
        int colorThemeButtonBase = 0;
        java.lang.String translationsPrefServiceGetSportTranslationsChequeRedact = null;
        app.theme.ColorTheme colorTheme = null;
        int colorThemeMainAlt = 0;
        int colorThemeMainBase = 0;

        if ((dirtyFlags & 0x1L) != 0) {



                // read com.selvetia.data.prefs.TranslationsPrefService.getSportTranslations()
                translationsPrefServiceGetSportTranslations = com.selvetia.data.prefs.TranslationsPrefService.getSportTranslations();
                // read app.theme.ThemeWrapper.getSportColors()
                colorTheme = ThemeWrapper.getSportColors();


                // Without loaded translations the label text stays null and is still passed to
                // setText.
                if (translationsPrefServiceGetSportTranslations != null) {
                    // read com.selvetia.data.prefs.TranslationsPrefService.getSportTranslations().getChequeRedact()
                    translationsPrefServiceGetSportTranslationsChequeRedact = translationsPrefServiceGetSportTranslations.getChequeRedact();
                }

                // All four colors come from one theme object read once, so the views are painted
                // from the same snapshot.
                if (colorTheme != null) {
                    // read app.theme.ThemeWrapper.getSportColors().getButtonBase()
                    colorThemeButtonBase = colorTheme.getButtonBase();
                    // read app.theme.ThemeWrapper.getSportColors().getAccentColor2()
                    colorThemeAccentColor2 = colorTheme.getAccentColor2();
                    // read app.theme.ThemeWrapper.getSportColors().getMainAlt()
                    colorThemeMainAlt = colorTheme.getMainAlt();
                    // read app.theme.ThemeWrapper.getSportColors().getMainBase()
                    colorThemeMainBase = colorTheme.getMainBase();
                }
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // titleText gets AccentColor2 as its background tint and MainAlt as its text color.
            ViewBindings.setBackgroundTintColor(this.titleText, colorThemeAccentColor2);
            ViewBindings.setTextColorRes(this.titleText, colorThemeMainAlt, false);
            // The icon and the label share ButtonBase, so they change color together.
            ViewBindings.setImageTint(this.titleIcon, colorThemeButtonBase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, translationsPrefServiceGetSportTranslationsChequeRedact);
            ViewBindings.setTextColorRes(this.titleLabel, colorThemeButtonBase, false);
            // The toolbar background takes MainBase.
            ViewBindings.setBackgroundColorValue(this.titleToolbar, colorThemeMainBase);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        
        return variableSet;
    }

}
