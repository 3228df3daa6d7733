/*
 * Binds the top matches layout: theme colors on its app bar, coordinator and placeholder list, a
 * translated heading, and a view stub that may carry its own binding. The constructor maps 11
 * slots, wraps the ViewStub in slot 10 in a ViewStubProxy, and calls invalidateAll, which sets bit
 * 0x2. executeBindings consumes that bit to read translations and colors and write them to the
 * views, and then runs the binding of the stub's layout if it has one. The title variable, id 227,
 * is the only one setVariable accepts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class TopMatchesBinding extends SportChampionshipsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 10 are found by id; slots 1 to 5 come from binding tags, and slot 0 is the
        // root.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.recommended_league_rv, 7);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.top_matches_rv, 8);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.group_top_matches, 9);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.noResultFound, 10);
    }

    private final ConstraintLayout mRoot;

    /**
     * Starts with every bit set and is narrowed to 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TopMatchesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots, for indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TopMatchesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[2], (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1], (androidx.constraintlayout.widget.Group) bindings[9], new androidx.databinding.ViewStubProxy((ViewStub) bindings[10]), (androidx.recyclerview.widget.RecyclerView) bindings[7], (com.skydoves.androidveil.VeilRecyclerFrameView) bindings[5], (TextView) bindings[4], (com.selvetia.app.application.sports.sportchampionship.championships.TopMatchRecycler) bindings[8], (android.widget.TextView) bindings[3]
        );
        this.appBar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // The stub proxy is tied to this binding instead of having a tag cleared, so a layout
        // later inflated from the stub is linked to this binding.
        this.stateView.setContainingBinding(this);
        this.shimmerList.setTag(null);
        this.emptyText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Runs last, once every view field and the stub proxy are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the flag that every step of executeBindings checks.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 227 is handled; any other id returns false, which tells the caller the variable
        // does not belong to this binding.
        if (227 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        // Stores the value in the inherited field; it does not change mDirtyFlags or request a
        // rebind.
        this.title = Title;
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
        java.lang.String javaLangStringTOPMATCHES = null;
        int sportColorsMainBase = 0;
        int sportColorsWhiteTone10 = 0;
        com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData sportTranslations = null;
        app.theme.ColorTheme sportColors = null;

        // Example: with flags 0x2 both sources are read and the views updated; with flags 0 the
        // pass only checks the stub.
        if ((dirtyFlags & 0x2L) != 0) {

            sportTranslations = com.selvetia.data.prefs.TranslationsPrefService.getSportTranslations();
            sportColors = app.theme.ThemeWrapper.getSportColors();
        }

        if ((dirtyFlags & 0x2L) != 0) {


                if(sportTranslations != null) {
                    // countText, not emptyText, receives the top matches heading.
                    javaLangStringTOPMATCHES = sportTranslations.getTopMatches();
                }


                // A missing theme leaves both colors at 0.
                if(sportColors != null) {
                    // read sportColors.getMainBase()
                    sportColorsMainBase = sportColors.getMainBase();
                    // read sportColors.getWhiteTone10()
                    sportColorsWhiteTone10 = sportColors.getWhiteTone10();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            app.binding.views.ViewBindings.setBackgroundColorValue(this.appBar, sportColorsMainBase);
            app.binding.views.ViewBindings.setBackgroundColorValue(this.coordinatorLayout, sportColorsMainBase);
            app.binding.views.ViewBindings.setBackgroundColorValue(this.shimmerList, sportColorsMainBase);
            app.binding.views.ViewBindings.setTextColorRes(this.emptyText, sportColorsWhiteTone10, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, javaLangStringTOPMATCHES);
            app.binding.views.ViewBindings.setTextColorRes(this.countText, sportColorsWhiteTone10, false);
        }
        // getBinding stays null until the stub is inflated with a binding layout, so the stub is
        // skipped before then; once inflated, its binding runs on every pass, whatever the flags.
        if (stateView.getBinding() != null) {
            executeBindingsOn(stateView.getBinding());
        }
    }

}
