/*
 * Binds the search screen with translated texts for the search hints, recent and recommended
 * sections and match of the day. It also sets theme colors for texts and backgrounds and hosts two
 * included layouts, a search toolbar and a top-match card. The constructor maps 21 slots,
 * registers both includes as children and calls invalidateAll, which marks bit 4 and invalidates
 * both children. executeBindings restyles this layout when bit 4 is set, then always binds the
 * toolbar and then the top-match include. hasPendingBindings checks in that same order after its
 * own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.tabs.TabLayout;

public class SearchLayoutBinding extends SearchFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slot 1, the root ConstraintLayout, includes the toolbar, whose binding goes to slot 12;
        // slot 10, mainLayout, includes the top-match layout, whose binding goes to slot 13.
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        INCLUDES.setIncludes(1, new String[]{"toolbar"}, new int[]{12}, new int[]{R.layout.toolbar});
        INCLUDES.setIncludes(10, new String[]{"layout_top_match_of_the_day"}, new int[]{13}, new int[]{R.layout.layout_top_match_of_the_day});
        // These ids fill slots 14 to 20; slots 0 to 11 come from layout tags and slots 12 and 13
        // from the includes.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.view_pager_search, 14);
        VIEW_IDS.put(R.id.recentSearchRv, 15);
        VIEW_IDS.put(R.id.recommended_league_rv, 16);
        VIEW_IDS.put(R.id.top_match_of_the_day_ly, 17);
        VIEW_IDS.put(R.id.group_pager, 18);
        VIEW_IDS.put(R.id.group_recommended, 19);
        VIEW_IDS.put(R.id.group_recent_search, 20);
    }

    /**
     * mainLayout (slot 10) and matchOfTheDayTitle (slot 11) are held in this class;
     * executeBindings sets the layout background and the title text.
     */
    private final ConstraintLayout mainLayout;

    private final TextView matchOfTheDayTitle;
    // Bit 1: top match include changed, bit 2: toolbar include changed, bit 4: all bindings.
    private long mDirtyFlags = -1L;

    public SearchLayoutBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(
                component,
                view,
                21,
                INCLUDES,
                VIEW_IDS));
    }

    private SearchLayoutBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 2 declares two observed local fields, the two includes, dispatched as 0 and 1 in
        // onFieldChange.
        super(
                component,
                view,
                2,
                (TextView) bindings[5],
                (TextView) bindings[7],
                (ImageView) bindings[8],
                (Group) bindings[18],
                (Group) bindings[20],
                (Group) bindings[19],
                (LoadingContainerView) bindings[0],
                (TopMatchOfTheDayBinding) bindings[13],
                (RecyclerView) bindings[15],
                (View) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[9],
                (RecyclerView) bindings[16],
                (ConstraintLayout) bindings[1],
                (TabLayout) bindings[2],
                (View) bindings[3],
                (SearchToolbarBinding) bindings[12],
                (CardView) bindings[17],
                (ViewPager2) bindings[14]
        );
        emptyText.setTag(null);
        errorText.setTag(null);
        emptyIcon.setTag(null);
        loadingView.setTag(null);

        // Each setContainedBinding routes that include's rebind requests to this binding, so a
        // change inside either include schedules this pass.
        setContainedBinding(topMatch);
        this.mainLayout = (ConstraintLayout) bindings[10];
        this.mainLayout.setTag(null);
        this.matchOfTheDayTitle = (TextView) bindings[11];
        this.matchOfTheDayTitle.setTag(null);
        divider.setTag(null);
        noResultsText.setTag(null);
        hintText.setTag(null);
        root.setTag(null);
        tabLayout.setTag(null);
        bottomDivider.setTag(null);

        setContainedBinding(searchToolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 only; bits 1 and 2 are set solely by change notices from the includes.
            this.mDirtyFlags = 4L;
        }
        // Both includes are invalidated here because this binding's bit 4 restyles none of their
        // views.
        this.searchToolbar.invalidateAll();
        this.topMatch.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is cast to TopMatchOfTheDayBinding and sets bit 1; local field 1 is cast
        // to SearchToolbarBinding and sets bit 2.
        switch (localFieldId) {
            case 0:
                return this.onChangeToolbarVm((TopMatchOfTheDayBinding) object, fieldId);
            case 1:
                return this.onChangeMatchVm((SearchToolbarBinding) object, fieldId);
            default:
                break;
        }
        return false;
    }

    private boolean onChangeToolbarVm(TopMatchOfTheDayBinding toolbarVm, int fieldId) {
        // Only field id 0, the whole-object change, marks the include dirty; any other field id
        // returns false, and no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0B000000001L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMatchVm(SearchToolbarBinding matchVm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0B000000010L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing together under the lock means a change notice that arrives during
        // this pass survives for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String searchTitle = null;
        String toolbarEventTypes = null;
        String mainEventType = null;
        String mainMatch = null;
        String toolbarEventType = null;

        int toolbarTextColor = 0;
        int backgroundTint200Card = 0;
        int mainTextColor = 0;
        int iconTint = 0;
        int toolbarTextColor2 = 0;
        int toolbarTextColor3 = 0;
        // Example: flags 0b011 (both includes changed) skip all of this and only bind the two
        // includes; any value with bit 4, such as 0b100, restyles every listed view first.
        if ((dirtyFlags & 0b000000100L) != 0L) {
            SportTranslationsData data = TranslationsPrefService.getSportTranslations();
            ColorTheme item = ThemeWrapper.getSportColors();
            // Missing translations leave all five texts null; a missing theme applies 0 for every
            // color.
            if (data != null) {
                searchTitle = data.getSearchFindEvent();
                toolbarEventTypes = data.getSearchClearAll();
                mainEventType = data.getSearchRecent();
                mainMatch = data.getSearchRecommendedForYou();
                toolbarEventType = data.getMatchOfTheDay();
            }
            if (item != null) {
                toolbarTextColor = item.getAccentTone70();
                backgroundTint200Card = item.getMainBorderStrong();
                mainTextColor = item.getMainBase();
                toolbarTextColor2 = item.getAccentColor();
                toolbarTextColor3 = item.getAccentColor2();
                iconTint = item.getMainTone15();
            }
        }
        if ((dirtyFlags & 0b000000100L) != 0L) {
            // accentTone70 colors errorText, noResultsText and hintText and fills emptyIcon's
            // background; mainBase fills both root and tabLayout.
            TextViewBindingAdapter.setText(this.emptyText, toolbarEventTypes);
            ViewBindings.setTextColorRes(this.emptyText, toolbarTextColor2, false);
            TextViewBindingAdapter.setText(this.errorText, searchTitle);
            ViewBindings.setTextColorRes(this.errorText, toolbarTextColor, false);
            ViewBindings.setBackgroundColorValue(this.emptyIcon, toolbarTextColor);
            ViewBindings.setBackgroundColorValue(this.mainLayout, toolbarTextColor3);
            TextViewBindingAdapter.setText(this.matchOfTheDayTitle, toolbarEventType);
            ViewBindings.setBackgroundColorValue(this.divider, iconTint);
            TextViewBindingAdapter.setText(this.noResultsText, mainEventType);
            ViewBindings.setTextColorRes(this.noResultsText, toolbarTextColor, false);
            TextViewBindingAdapter.setText(this.hintText, mainMatch);
            ViewBindings.setTextColorRes(this.hintText, toolbarTextColor, false);
            ViewBindings.setBackgroundColorValue(this.root, mainTextColor);
            ViewBindings.setBackgroundColorValue(this.tabLayout, mainTextColor);
            ViewBindings.setBackgroundColorValue(this.bottomDivider, backgroundTint200Card);
        }
        // The toolbar is bound before the top-match include, on every pass regardless of the
        // flags.
        ViewDataBinding.executeBindingsOn(this.searchToolbar);
        ViewDataBinding.executeBindingsOn(this.topMatch);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are checked first under the lock, then each include in turn; the first pending
        // one returns true.
        if (this.searchToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.topMatch.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
