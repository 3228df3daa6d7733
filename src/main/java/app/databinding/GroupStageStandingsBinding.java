/*
 * Binds one group-stage standings row. A GroupStageStandingResult supplies the country for the
 * included selectable-item binding and the team statistics for the included results binding. A
 * position index goes to the selectable item, and the sport theme's grey tone colors the row
 * background. Setters record bits in mDirtyFlags and request a rebind. executeBindings takes a
 * snapshot of those bits, clears them, passes values to the two included bindings through their
 * setters, and then executes both bindings in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import groupstage.GroupStageCountry;
import groupstage.GroupStageStandingResult;
import groupstage.TeamStats;

public class GroupStageStandingsBinding extends StandingRowBinding {

    /**
     * Both included layouts sit inside the root view at slot 0 and fill slots 1 and 2 of the
     * 3-slot array. Because VIEWS_WITH_IDS is null, no view is located by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final LinearLayout rootLayout;
    private final SortingOptionsBinding resultsBinding;

    /**
     * Bits: 0x1 means the selectable item changed, 0x2 a new position, 0x4 a new model and 0x8 a
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"item_group_stage_standings_country", "item_group_stage_standings_results"}, new int[]{1, 2}, new int[]{com.selvetia.melbetgh.R.layout.item_group_stage_standings_country, com.selvetia.melbetgh.R.layout.item_group_stage_standings_results});
        VIEWS_WITH_IDS = null;
    }

    public GroupStageStandingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private GroupStageStandingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: field 0 is selectableItem. resultsBinding is not observed, so
        // its own changes never mark this row dirty.
        super(bindingComponent, root, 1
                , (SelectableItemBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 is cast to SortingOptionsBinding and kept privately. It receives the score label
        // and the team statistics.
        this.resultsBinding = (SortingOptionsBinding) bindings[2];
        // Both included bindings are registered as contained before invalidateAll runs, so their
        // rebind requests go through this row.
        setContainedBinding(resultsBinding);
        setContainedBinding(selectableItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 0x8 passes the 0x8, 0xc and 0xa checks in executeBindings, so a full
            // invalidation refreshes the background, the statistics and the position.
            mDirtyFlags = 0x8L;
        }
        // Both included bindings are invalidated so that they rebind with the values this row
        // passes to them.
        this.selectableItem.invalidateAll();
        this.resultsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.selectableItem.hasPendingBindings()) {
            return true;
        }
        if (this.resultsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCountryBinding((SelectableItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCountryBinding(SelectableItemBinding CountryBinding, int fieldId) {
        // Only the catch-all property id 0 sets bit 0x1. Other property ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPosition(int position) {
        // Bit 0x2 is read only by the 0xa block, so a position change sends just the position to
        // the selectable item.
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setModel(GroupStageStandingResult model) {
        // Bit 0x4 makes the 0xc block recompute the country and all statistics.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 178:
                // The cast unboxes the argument to int: a null value throws NullPointerException
                // and a non-Integer value throws ClassCastException.
                setPosition((int) variable);
                return true;
            case 196:
                setModel((GroupStageStandingResult) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.position;
        GroupStageStandingResult model = this.model;

        java.lang.String modelResults10Conceded = null;
        GroupStageCountry modelCountry = null;
        TeamStats modelResults = null;

        int tempColorRed50 = 0;

        int groupStageStandingResultsResultPageIndex = 0;
        int groupStageStandingResultsResultPageSize = 0;

        int groupStageStandingResultsResultColumnCount = 0;
        int groupStageStandingResultsResultRowCount = 0;

        int groupStageStandingResultsResultSpanCount = 0;
        // The 0xc mask runs this block for a new model or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

            if (model != null) {

                modelCountry = model.getCountry();
                modelResults = model.getResult();
            }

            // Because of these zero defaults, a null model or a null result shows every count as 0
            // and the score label as "0-0".
            int groupStageStandingResultsResultScored = 0;
            int groupStageStandingResultsResultConceded = 0;
            if (modelResults != null) {

                // Statistic-to-setter mapping used below: points go to setRowCount, losses to
                // setPageSize, games to setColumnCount, draws to setPageIndex and wins to
                // setSpanCount.
                groupStageStandingResultsResultRowCount = modelResults.getPoints();
                groupStageStandingResultsResultPageSize = modelResults.getLosses();
                groupStageStandingResultsResultScored = modelResults.getGoalsScored();
                groupStageStandingResultsResultColumnCount = modelResults.getGames();
                groupStageStandingResultsResultPageIndex = modelResults.getDraws();
                groupStageStandingResultsResultConceded = modelResults.getGoalsConceded();
                groupStageStandingResultsResultSpanCount = modelResults.getWins();
            }
            // Example: 7 goals scored and 3 conceded give the label "7-3".
            modelResults10Conceded = String.format("%d-%d", groupStageStandingResultsResultScored, groupStageStandingResultsResultConceded);
        }


        // The theme is read only on a full invalidation. Without a theme, the background color
        // stays 0.
        if ((dirtyFlags & 0x8L) != 0) {
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportColors != null) {
                tempColorRed50 = sportColors.getGreyTone();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindings.setBackgroundColorValue(this.rootLayout, tempColorRed50);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Values reach the included bindings only through their setters. The executeBindingsOn
            // calls at the end of this method then run those bindings.
            this.resultsBinding.setPageIndex(groupStageStandingResultsResultPageIndex);
            this.resultsBinding.setLabel(modelResults10Conceded);
            this.resultsBinding.setPageSize(groupStageStandingResultsResultPageSize);
            this.resultsBinding.setColumnCount(groupStageStandingResultsResultColumnCount);
            this.resultsBinding.setRowCount(groupStageStandingResultsResultRowCount);
            this.resultsBinding.setSpanCount(groupStageStandingResultsResultSpanCount);
            // The country passed here is null when either the model or its country is null.
            this.selectableItem.setItem(modelCountry);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.selectableItem.setPosition(position);
        }
        // Both nested bindings execute on every pass, after they have received this pass's values.
        ViewDataBinding.executeBindingsOn(selectableItem);
        ViewDataBinding.executeBindingsOn(resultsBinding);
    }
}
