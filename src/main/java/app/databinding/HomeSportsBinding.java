/*
 * Binds the sports home screen: it colors the root layout, sets the categories title from
 * translations and hosts an included toolbar binding. The constructor maps 8 slots, registers the
 * toolbar as a child and calls invalidateAll, which marks bit 4 and invalidates the toolbar. Each
 * executeBindings pass restyles this layout only when bit 4 is set, then always binds the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.application.home.view.AuthButtons;
import com.selvetia.app.application.toolbar.MainAppBar;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public class HomeSportsBinding extends SportsFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1, the FrameLayout container, holds the include; the included toolbar binding is
        // placed in slot 3.
        INCLUDES.setIncludes(1, new String[]{"toolbar_sport"}, new int[]{3}, new int[]{R.layout.toolbar_sport});
        // Views with these ids fill slots 4 to 7; slots 0 to 2 come from layout tags.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar_new, 4);
        VIEW_IDS.put(R.id.recommended_league_rv, 5);
        VIEW_IDS.put(R.id.recycler_view, 6);
        VIEW_IDS.put(R.id.auth_buttons, 7);
    }

    private final ConstraintLayout rootLayout;

    // Bit 1: toolbar include changed, bit 4: all bindings.
    private long mDirtyFlags = -1L;

    public HomeSportsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(
                component,
                view,
                8,
                INCLUDES,
                VIEW_IDS));
    }

    private HomeSportsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 1 declares one observed local field, the toolbar, dispatched as local field 0 in
        // onFieldChange.
        super(
                component,
                view,
                1,
                (AuthButtons) bindings[7],
                (RecyclerView) bindings[5],
                (VeilRecyclerFrameView) bindings[6],
                (MaterialTextView) bindings[2],
                (ToolbarBinding8) bindings[3],
                (FrameLayout) bindings[1],
                (MainAppBar) bindings[4]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        categoriesTitle.setTag(null);

        // Routes the toolbar's rebind requests to this binding, so toolbar changes schedule this
        // layout's pass too.
        setContainedBinding(toolbarBinding);
        toolbarContainer.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4; bit 1 is reserved for toolbar change notices, which restyle nothing
            // here.
            this.mDirtyFlags = 4L;
        }
        // The toolbar is invalidated separately because its views are not covered by this
        // binding's flags.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeToolbarVm((ToolbarBinding8) object, fieldId);
            default:
                break;
        }
        return false;
    }

    private boolean onChangeToolbarVm(ToolbarBinding8 toolbarVm, int fieldId) {
        // Field id 0 marks the whole toolbar as changed; returning true tells the base class that
        // a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0B000000001L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        // Only variable id 7 is handled, and its value is cast to String, so a non-String value
        // throws ClassCastException; any other id returns false.
        if (7 == variableId) {
            setCategories((String) viewModel);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategories(String Categories) {
        this.categories = Categories;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String Categories = null;
        int textColor = 0;
        int mainBase = 0;

        // Example: flags 0b101 restyle the root and title and then bind the toolbar; flags 0b001
        // skip straight to the toolbar.
        if ((dirtyFlags & 0B000000100L) != 0L) {
            SportTranslationsData data = TranslationsPrefService.getSportTranslations();
            ColorTheme item = ThemeWrapper.getSportColors();
            // Without translations the title text is null; without a theme both colors are applied
            // as 0.
            if (data != null) {
                Categories = data.getSportsPageTitle();
            }
            if (item != null) {
                textColor = item.getTextColor();
                mainBase = item.getMainBase();
            }
        }
        if ((dirtyFlags & 0B000000100L) != 0L) {
            ViewBindings.setBackgroundColorValue(this.rootLayout, mainBase);
            TextViewBindingAdapter.setText(this.categoriesTitle, Categories);
            ViewBindings.setTextColorRes(this.categoriesTitle, textColor, false);
        }
        // Runs even when no bit of this binding is set, so a toolbar-only change is still bound
        // here.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after this binding's own flags and outside the lock, so pending toolbar work
        // also counts.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
