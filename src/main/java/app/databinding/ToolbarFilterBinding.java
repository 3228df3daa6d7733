/*
 * Themes a toolbar and sets its title text. On each pass with bit 0x1 set, executeBindings reads
 * the sport translations and the sport theme colors. It then writes the title text, the title
 * color, the tints of three icons and the toolbar background tint. Bit 0x1 is set only by the
 * constructor and invalidateAll, so a new translation or theme reaches the toolbar only after an
 * invalidation. When the translations or the theme are null, the title becomes null and the colors
 * fall back to 0.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.application.filter.ToolbarFilterView;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public class ToolbarFilterBinding extends ToolbarBinding8  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        // The favorite container (slot 5) and the filter button (slot 6) are found by id. They are
        // passed to the superclass, but this binding never writes to them.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.favoriteContainer, 5);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.buttonFilter, 6);
    }
    private long mDirtyFlags = -1;

    public ToolbarFilterBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, sViewsWithIds));
    }

    private ToolbarFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven slots: the toolbar is the root in slot 0, followed by the title in 1 and the three
        // icons in slots 2 to 4, going by the casts and the tag clearing below.
        super(bindingComponent, root, 0
        , (ToolbarFilterView) bindings[6]
        , (AppCompatImageView) bindings[2]
        , (FrameLayout) bindings[5]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (MaterialTextView) bindings[1]
        , (MaterialToolbar) bindings[0]
        );
        this.toolbarStartIcon.setTag(null);
        this.toolbarEndIconOne.setTag(null);
        this.toolbarEndIconTwo.setTag(null);
        this.toolbarTitle.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sportThemeColorGetWhiteTone10 = 0;
        int sportThemeColorGetButtonBase = 0;
        int sportThemeColorGetAccentColor = 0;
        app.theme.ColorTheme sportThemeColor = null;
        java.lang.String SportTranslationsPrefServiceGetSportsPageTitleCategoryTitle = null;
        SportTranslationsData SportTranslationsPrefServiceGetSportTranslations = null;
        int sportThemeColorGetMainBase = 0;



        if ((dirtyFlags & 0x1L) != 0) {

                // read TranslationsPrefService.getSportTranslations()
                SportTranslationsPrefServiceGetSportTranslations = TranslationsPrefService.getSportTranslations();
            sportThemeColor = app.theme.ThemeWrapper.getSportColors();


                // A null translations object leaves the title null, and the title view's text is
                // then set from null.
                if (SportTranslationsPrefServiceGetSportTranslations != null) {
                    // read TranslationsPrefService.getSportTranslations().getSportsPageTitle()
                    SportTranslationsPrefServiceGetSportsPageTitleCategoryTitle = SportTranslationsPrefServiceGetSportTranslations.getSportsPageTitle();
                }


                if (sportThemeColor != null) {
                    // read sportThemeColor.getButtonBase()
                    sportThemeColorGetButtonBase = sportThemeColor.getButtonBase();
                    // read sportThemeColor.getMainBase()
                    sportThemeColorGetMainBase = sportThemeColor.getMainBase();
                    // read sportThemeColor.getAccentColor()
                    sportThemeColorGetAccentColor = sportThemeColor.getAccentColor();
                    // read sportThemeColor.getWhiteTone10()
                    sportThemeColorGetWhiteTone10 = sportThemeColor.getWhiteTone10();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Image tint lists need API 21, so on older builds the three icons keep their layout
            // tint while the title and toolbar are still themed.
            if (getBuildSdkInt() >= 21) {
                this.toolbarStartIcon.setImageTintList(Converters.convertColorToColorStateList(sportThemeColorGetWhiteTone10));
                // Only the first end icon uses the accent color; the start icon and the second end
                // icon share whiteTone10.
                this.toolbarEndIconOne.setImageTintList(Converters.convertColorToColorStateList(sportThemeColorGetAccentColor));
                this.toolbarEndIconTwo.setImageTintList(Converters.convertColorToColorStateList(sportThemeColorGetWhiteTone10));
            }
            TextViewBindingAdapter.setText(this.toolbarTitle, SportTranslationsPrefServiceGetSportsPageTitleCategoryTitle);
            // The title is given its text first and then its color.
            app.binding.views.ViewBindings.setTextColorRes(this.toolbarTitle, sportThemeColorGetButtonBase, false);
            // The toolbar's background is colored through a tint, unlike the background-color
            // calls used elsewhere.
            app.binding.views.ViewBindings.setBackgroundTintColor(this.toolbar, sportThemeColorGetMainBase);
        }
    }
    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
