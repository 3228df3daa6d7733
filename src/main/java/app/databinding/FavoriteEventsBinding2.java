/*
 * Fills the empty-state message of the favorite leagues layout with translated text and a theme
 * color. A 5-slot view array is mapped: slots 2 to 4 are found by id and passed to the parent
 * together with the text view in slot 1, while slot 0 is kept as the root. invalidateAll sets the
 * only dirty bit, 0x1. executeBindings clears that bit, reads the favorite-empty string and the
 * AccentTone70 color, and writes both to emptyText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

public class FavoriteEventsBinding2 extends FavoriteLeaguesBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids place the list, the image and the empty-state group into slots 2 to 4.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.rv_favorite_leagues, 2);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.empty_favorite_img, 3);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.favorite_events_empty_state, 4);
    }

    private final ConstraintLayout mRoot;

    /**
     * Starts at -1 so the binding is pending before the constructor's invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public FavoriteEventsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots cover indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FavoriteEventsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (Group) bindings[4], (RecyclerView) bindings[2], (TextView) bindings[1]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // emptyText was located by its binding tag, which is cleared once the view is captured.
        this.emptyText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets the text and color of emptyText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set; the layout has no variables to store.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock keeps a concurrent invalidateAll from
            // being lost.
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringFavoriteEmpty = null;
        int sportColorsAccentTone70Night = 0;
        com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData sportTranslations = null;
        app.theme.ColorTheme sportColors = null;

        if ((dirtyFlags & 0x1L) != 0) {

            sportTranslations = com.selvetia.data.prefs.TranslationsPrefService.getSportTranslations();
            sportColors = app.theme.ThemeWrapper.getSportColors();
        }

        if ((dirtyFlags & 0x1L) != 0) {


                // Without stored translations, the message stays null.
                if(sportTranslations != null) {
                    javaLangStringFavoriteEmpty = sportTranslations.getFavoriteEmpty();
                }


                // The local holds getAccentTone70 of whatever theme ThemeWrapper returns; with no
                // theme it stays 0.
                if(sportColors != null) {
                    // read sportColors.getAccentTone70()
                    sportColorsAccentTone70Night = sportColors.getAccentTone70();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The text and its color are written together, so a rebind always refreshes both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, javaLangStringFavoriteEmpty);
            app.binding.views.ViewBindings.setTextColorRes(this.emptyText, sportColorsAccentTone70Night, false);
        }
    }

}
