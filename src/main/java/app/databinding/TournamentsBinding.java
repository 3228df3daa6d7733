/*
 * Themes a tournaments screen: three translated captions, their text color, a loading-container
 * background, and two included layouts bound as children. The constructor maps thirteen views,
 * registers the toolbar and banner bindings, clears the tags of the bound views and calls
 * invalidateAll. invalidateAll sets bit 0x4, invalidates both children and schedules
 * executeBindings. executeBindings applies translations and sport colors when 0x4 is set, then
 * runs both children. Bits 0x1 and 0x2 come from changes in the observed children and are not
 * tested by the theme block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

public class TournamentsBinding extends MivoLiaMainBinding {

    /**
     * Thirteen entries cover slots 0 to 12. The view in slot 1 includes toolbar_bet_race, whose
     * binding fills slot 6; slot 2 includes layout_home_banner, whose binding fills slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    /**
     * Slots 8 to 12 are views with ids but no expressions, cast and handed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"toolbar_bet_race"}, new int[]{6}, new int[]{R.layout.toolbar_bet_race});
        sIncludes.setIncludes(2, new String[]{"layout_home_banner"}, new int[]{7}, new int[]{R.layout.layout_home_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.winnings_recycle, 8);
        sViewsWithIds.put(R.id.currentTabs, 9);
        sViewsWithIds.put(R.id.currentPager, 10);
        sViewsWithIds.put(R.id.upcoming_rv, 11);
        sViewsWithIds.put(R.id.finished_rv, 12);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.LinearLayout tournamentsTabContainer;

    // variables
    private long mDirtyFlags = -1L;

    public TournamentsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TournamentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases of onFieldChange.
        super(bindingComponent, root, 2
                , (app.databinding.HomeBannerBinding) bindings[7]
                , (com.selvetia.app.base.view.widgets.WrapContentViewPager) bindings[10]
                , (com.google.android.material.tabs.TabLayout) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.selvetia.app.base.view.widgets.LoadingContainerView) bindings[0]
                , (app.databinding.ToolbarBinding) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        );
        // Registers the child binding. invalidateAll, hasPendingBindings and executeBindings below
        // also pass work on to both children.
        setContainedBinding(this.emptyState);
        this.emptyText.setTag(null);
        this.footerText.setTag(null);
        this.loadingContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.tournamentsTabContainer = (android.widget.LinearLayout) bindings[2];
        this.tournamentsTabContainer.setTag(null);
        setContainedBinding(this.toolbar);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 rather than or-ing it clears any pending 0x1 or 0x2.
            mDirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, because executeBindings runs both children.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
      if (this.emptyState.hasPendingBindings()) {
        return true;
      }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ToolbarBinding and 1 is the HomeBannerBinding. Only
        // fieldId 0 marks dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((app.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((app.databinding.HomeBannerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A true result makes the library request a rebind, and bit 0x1 keeps hasPendingBindings true
     * until the next pass clears it.
     */
    private boolean onChangeBanner(app.databinding.ToolbarBinding Banner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as above, using bit 0x2.
     */
    private boolean onChangeToolbar(app.databinding.HomeBannerBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so bits set while binding remain for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String upcomingTxt = null;
        java.lang.String historyFinished = null;
        int bgColor = 0;
        int historyTxtColor = 0;
        java.lang.String currentTxt = null;

        if ((dirtyFlags & 0x4L) != 0) {
            SportTranslationsData translations = TranslationsPrefService.getSportTranslations();
            ColorTheme sportColors = ThemeWrapper.getSportColors();

            // Missing translations leave all three captions null, and missing colors leave both
            // colors 0. These values are still applied below.
            if (translations != null) {
                upcomingTxt = translations.getTournamentUpcoming();
                historyFinished = translations.getTournamentFinished();
                currentTxt = translations.getTournamentCurrent();
            }
            if (sportColors != null) {
                bgColor = sportColors.getMainBase();
                historyTxtColor = sportColors.getWhiteTone10();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // emptyText shows the current caption, footerText the finished caption and
            // titleText the upcoming caption. All three use the whiteTone10 color.
            TextViewBindingAdapter.setText(this.emptyText, currentTxt);
            ViewBindings.setTextColorRes(this.emptyText,historyTxtColor, false);
            TextViewBindingAdapter.setText(this.footerText, historyFinished);
            ViewBindings.setTextColorRes(this.footerText,historyTxtColor, false);
            // loadingContainer, slot 0, takes mainBase as its background.
            ViewBindings.setBackgroundColorValue(this.loadingContainer, bgColor);
            TextViewBindingAdapter.setText(this.titleText, upcomingTxt);
            ViewBindings.setTextColorRes(this.titleText,historyTxtColor, false);
        }
        // The children run on every pass, after this binding's own setters, whatever bits were
        // set.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.emptyState);
    }
}
