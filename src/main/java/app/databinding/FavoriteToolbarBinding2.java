/*
 * Binds a layout that has no variables. The constructor maps ten view slots, passes seven of them
 * to the base class and keeps the container, title and divider itself, then schedules a first
 * pass. That pass reads the current sport translations and sport colors from static services and
 * writes the title and empty-state texts, text colors and backgrounds. Later changes to those
 * services show only after invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.application.toolbar.MainAppBar;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public class FavoriteToolbarBinding2 extends ESportFavoritesFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mContainer;

    @NonNull
    private final TextView mTitle;

    @NonNull
    private final View mDivider;

    /**
     * Starts with every bit set, so the binding counts as pending from construction; invalidateAll
     * narrows it to 0x1, the only bit executeBindings reads.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray views = new SparseIntArray();
        sViewsWithIds = views;
        views.put(R.id.button_search, 6);
        views.put(R.id.toolbar_new, 7);
        views.put(R.id.empty_favorite_img, 8);
        views.put(R.id.vp_favorite, 9);
    }

    public FavoriteToolbarBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
        // Ten slots, indices 0 to 9, which the private constructor reads by position.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    private FavoriteToolbarBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 is the number of observed local fields: nothing here registers for change
        // callbacks, and onFieldChange has no cases.
        super(component, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (com.selvetia.app.application.toolbar.MainAppBar) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        // Drops the binding tag mapBindings used to find this view; slots 0 to 5 are cleared this
        // way, while slots 6 to 9 were found by id.
        this.mContainer.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[2];
        this.mTitle.setTag(null);
        this.mDivider = (android.view.View) bindings[4];
        this.mDivider.setTag(null);
        this.tlFavorite.setTag(null);
        this.toolbarMain.setTag(null);
        this.tvEmptyFavorite.setTag(null);
        // setRootTag stores this binding on the root view so it can be fetched from there;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
            // Taken and cleared under the lock so that a rebind requested while this pass runs
            // sets fresh bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String favorite_nav = null;
        java.lang.String favorite_empty = null;
        int colorButtonBase = 0;
        int colorAccentTone70 = 0;
        int colorMainBorder = 0;

        if ((dirtyFlags & 0x1L) != 0) {

                // The services are read during the pass, not observed, so the views get whatever
                // values are current when it runs.
                SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
                ColorTheme sportColors = ThemeWrapper.getSportColors();
                // With no translations, both texts stay null and are set as null.
                if (sportTranslations != null) {
                        favorite_nav = sportTranslations.getFavoriteNav();
                        favorite_empty = sportTranslations.getFavoriteEmpty();
                }
                // With no color theme, all three colors stay 0 and are passed on unchanged.
                if (sportColors != null) {
                        colorButtonBase = sportColors.getButtonBase();
                        colorAccentTone70 = sportColors.getAccentTone70();
                        colorMainBorder = sportColors.getMainBorder();
                }
        }

        if ((dirtyFlags & 0x1L) != 0) {
                TextViewBindingAdapter.setText(this.mTitle, favorite_nav);
                // colorButtonBase is used for the title's text color and the divider's background;
                // colorMainBorder is used for the tab layout background and the toolbar tint.
                ViewBindings.setTextColorRes(this.mTitle, colorButtonBase, false);
                ViewBindings.setBackgroundColorValue(this.mDivider, colorButtonBase);
                ViewBindings.setBackgroundColorValue(this.tlFavorite, colorMainBorder);
                ViewBindings.setBackgroundTintColor(this.toolbarMain, colorMainBorder);
                TextViewBindingAdapter.setText(this.tvEmptyFavorite, favorite_empty);
                ViewBindings.setTextColorRes(this.tvEmptyFavorite, colorAccentTone70, false);
        }
    }
}
