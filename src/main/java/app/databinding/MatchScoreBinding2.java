/*
 * Binds a match score row that embeds two team-name layouts and a set of score, time and indicator
 * views found by id. It sets no values itself. It tracks whether either embedded team binding
 * reported a change, and on each pass clears its flags and runs both embedded bindings. Bits 0x1
 * and 0x2 come from the home and away team bindings, and 0x4 comes from invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;

public class MatchScoreBinding2 extends MatchDetailsBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(13);
        // Thirteen view slots: the container in slot 1 holds the two team layouts in slots 2 and
        // 3, and the views listed below take slots 4 to 12.
        includes.setIncludes(1
                , new String[]{"view_match_team_name", "view_match_team_name"}
                , new int[]{2, 3}
                , new int[]{R.layout.view_match_team_name, R.layout.view_match_team_name});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.home_team_score, 4);
        viewsWithIds.put(R.id.teams_score_separator, 5);
        viewsWithIds.put(R.id.away_team_score, 6);
        viewsWithIds.put(R.id.linearLayoutCompat, 7);
        viewsWithIds.put(R.id.live_tv_indicator, 8);
        viewsWithIds.put(R.id.half, 9);
        viewsWithIds.put(com.appsflyer.R.id.time, 10);
        viewsWithIds.put(R.id.match_live_indicator, 11);
        viewsWithIds.put(R.id.market_container, 12);
    }
    private final ConstraintLayout container;
    private long dirtyFlags = -1;

    public MatchScoreBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private MatchScoreBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers two local fields, numbered 0 and 1 in onFieldChange. Two superclass view
        // arguments are passed as null, so those superclass fields hold null for this layout.
        super(bindingComponent, root, 2
                , (HighlightTextBinding2) bindings[3]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[9]
                , (HighlightTextBinding2) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (LinearLayoutCompat) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (LinearLayoutCompat) bindings[12]
                , (AppCompatImageView) bindings[11]
                , null
                , null
                , (LinearLayoutCompat) bindings[1]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[10]
        );
        // Makes this binding the container of each team binding, so their rebind requests run
        // through this binding.
        setContainedBinding((HighlightTextBinding2) bindings[3]);
        setContainedBinding((HighlightTextBinding2) bindings[2]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.extraContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidates both team bindings as well, because each keeps its own flags and would
            // otherwise skip its views.
            dirtyFlags = 0x4L;
        }
        rightTeamCheck.invalidateAll();
        leftTeamCheck.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either team binding counts as pending for this one.
        if (rightTeamCheck.hasPendingBindings()) {
            return true;
        }
        if (leftTeamCheck.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHomeTeam((HighlightTextBinding2) object, fieldId);
            case 1:
                return onChangeAwayTeam((HighlightTextBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeTeam(HighlightTextBinding2 HomeTeam, int fieldId) {
        // fieldId 0 is a whole-object change of the home team binding; other ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAwayTeam(HighlightTextBinding2 AwayTeam, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No flag bit selects a view update here, so the flags are simply cleared, and the team
        // bindings then apply their own pending changes.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.rightTeamCheck);
        ViewDataBinding.executeBindingsOn(this.leftTeamCheck);
    }
}
