/*
 * Applies sport translations and theme colours to the favourites screen's toolbar. It also passes
 * each rebind on to the no-results stub once that stub has been inflated. The constructor maps ten
 * view slots, wraps slot 8 in a ViewStubProxy, clears tags, links the stub and calls invalidateAll
 * to set the single dirty bit. executeBindings clears that bit, sets the favourites title and
 * three colours, then binds the stub's child binding if one exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;

public class FavoriteToolbarBinding extends FavoritesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 to 9 are located by id. The back and search buttons, tabs, stub, app bar and
        // pager are passed to the superclass, and executeBindings gives them no values.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.button_back, 4);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.button_search, 5);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.toolbar_new, 6);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.tl_favorite, 7);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.noResultsStub, 8);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.vp_favorite, 9);
    }
    /**
     * Slots 0, 2 and 3 are kept here because they are not passed to the superclass; slot 2
     * receives the title text and colour, and slot 3 a background colour.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.view.View mboundView3;

    private long mDirtyFlags = -1L;

    public FavoriteToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 to 9, with 9 the highest id-mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FavoriteToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is wrapped in a ViewStubProxy, which keeps the stub reference before inflation
        // and exposes the inflated binding through getBinding afterwards.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (com.selvetia.app.application.toolbar.SimpleAppBar) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        // Links the no-results stub to this binding so the binding it inflates later is tied to
        // this one. Until inflation, noResultsStub.getBinding() returns null.
        this.noResultsStub.setContainingBinding(this);
        this.toolbarMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only this binding's bit is set here; the inflated stub binding, if any, is reached
            // through executeBindings instead.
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
    public boolean setVariable(int variableId, Object variable)  {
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
        synchronized(this) {
            // Copy and clear happen under one lock, so a concurrent invalidateAll re-sets the bit
            // rather than being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String SportTranslationsDataFavoriteNav = null;
        int ViewBindingsButtonBaseEndColor = 0;
        int ViewBindingsMainBorderStrongEndColor = 0;
        int ViewBindingsMainBorderStartColor = 0;

        // Null translations leave the title null, and a null theme leaves all three colours at 0;
        // either way the second block still applies them.
        if ((dirtyFlags & 0x1L) != 0) {
            // TRANSLATIONS START
            SportTranslationsData SportTranslationsDataSportTranslations = TranslationsPrefService.getSportTranslations();
            // COLOR THEME START
            ColorTheme ColorThemeColorTheme = ThemeWrapper.getSportColors();
            // TRANSLATIONS GET
            if (SportTranslationsDataSportTranslations != null) {
                // TRANSLATIONS GET FAVORITE NAV
                SportTranslationsDataFavoriteNav = SportTranslationsDataSportTranslations.getFavoriteNav();
            }
            // TRANSLATIONS END
            // COLOR THEME GET
            if (ColorThemeColorTheme != null) {
                // COLOR THEME GET BUTTON BASE
                ViewBindingsButtonBaseEndColor = ColorThemeColorTheme.getButtonBase();
                // COLOR THEME GET MAIN BORDER STRONG
                ViewBindingsMainBorderStrongEndColor = ColorThemeColorTheme.getMainBorderStrong();
                // COLOR THEME GET MAIN BORDER
                ViewBindingsMainBorderStartColor = ColorThemeColorTheme.getMainBorder();
            }
            // COLOR THEME END
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, SportTranslationsDataFavoriteNav);
            ViewBindings.setTextColorRes(this.mboundView2, ViewBindingsButtonBaseEndColor, false);
            ViewBindings.setBackgroundColorValue(this.mboundView3, ViewBindingsMainBorderStrongEndColor);
            // The toolbar gets MainBorder as a background tint, while the view in slot 3 gets
            // MainBorderStrong as a plain background colour.
            ViewBindings.setBackgroundTintColor(this.toolbarMain, ViewBindingsMainBorderStartColor);
        }
        // This check sits outside the dirty-bit test, so an inflated no-results layout is bound on
        // every pass; before inflation getBinding() is null and nothing happens.
        if (this.noResultsStub.getBinding() != null) {
            executeBindingsOn(noResultsStub.getBinding());
        }
    }
}
