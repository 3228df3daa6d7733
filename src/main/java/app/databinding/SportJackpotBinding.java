/*
 * Binds the jackpot details screen, a toolbar above a recycler view inside a linear layout, to a
 * translated title and the sport color theme. No views are looked up by id: all three slots come
 * from binding tags. invalidateAll sets the single dirty bit and requests a rebind.
 * executeBindings reads the translations and the theme separately and applies them. The layout
 * declares no variables and observes no fields, so invalidateAll is the only trigger.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.appbar.MaterialToolbar;

public class SportJackpotBinding extends FragmentJackpotDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is reached through its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout root;

    private long mDirtyFlags = -1L;

    public SportJackpotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root layout, 1 toolbar, 2 recycler.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SportJackpotBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (RecyclerView) bindings[2]
                , (MaterialToolbar) bindings[1]
        );
        this.jackpotRecycler.setTag(null);
        // The root is kept here, since only the recycler and toolbar go to the parent.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so an invalidation arriving mid-pass leaves the
            // bit set for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        @Nullable String tranTitle = null;
        @ColorInt int bgColor = 0;
        @ColorInt int borderColor = 0;

        // Example: with translations missing and a theme present, the backgrounds are colored and
        // the toolbar title is null. With both missing, the title is null and all colors are zero.
        if ((dirtyFlags & 0x1L) != 0L) {
            SportTranslationsData tran = TranslationsPrefService.getSportTranslations();
            ColorTheme theme = ThemeWrapper.getSportColors();

            if (tran != null)
                tranTitle = tran.getSportJackpot();

            if (theme != null) {
                bgColor = theme.getMainBase();
                borderColor = theme.getMainBorder();
            }
        }

        if ((dirtyFlags & 0x1L) != 0L) {
            // The recycler and root share the main base color. The toolbar takes the border color
            // as its background.
            ViewBindings.setBackgroundColorValue(jackpotRecycler, bgColor);
            ViewBindings.setBackgroundColorValue(root, bgColor);
            ViewBindings.setBackgroundColorValue(toolbar, borderColor);
            ViewBindings.setToolbarTitle(toolbar, tranTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears bit 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
