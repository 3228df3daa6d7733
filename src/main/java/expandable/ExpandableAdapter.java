/*
 * Flattens groups and their children into one row list. buildRows rebuilds rows from groups and
 * the expanded set, and every RecyclerView callback maps positions through rows. Expansion is
 * tracked by group index, so keepExpansion keeps positions, not group identities.
 * setGroupExpanded, reached from ParentViewHolder, rebuilds rows and sends range insert or remove
 * notices, while setItems sends a full change notice.
 */
package expandable;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A list of groups (ExpandableItem) and their children in one RecyclerView: a group's row is
 * followed by its children's rows while the group is expanded. Subclasses create and bind the
 * group and child holders.
 */
public abstract class ExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The view type of a group's row; children take theirs from getChildViewType. */
    public static final int GROUP_VIEW_TYPE = Integer.MIN_VALUE;

    /**
     * Holds the caller's list itself, as setItems assigns it. Changes made to it elsewhere reach
     * rows only on the next setItems.
     */
    private List<? extends ExpandableItem> groups = new ArrayList<>();
    /**
     * Indexes of the expanded groups. After a keepExpansion call with a shorter list, stale
     * indexes can remain, but buildRows only reads indexes below groups.size().
     */
    private final Set<Integer> expanded = new HashSet<>();
    /** The shown rows, each {group, child}; child -1 is the group's own row. */
    private final List<int[]> rows = new ArrayList<>();

    protected ExpandableAdapter(List<? extends ExpandableItem> groups) {
        setItems(groups, false);
    }

    public abstract ParentViewHolder createGroupViewHolder(ViewGroup parent, int viewType);

    public abstract ChildViewHolder createChildViewHolder(ViewGroup parent, int viewType);

    public abstract void bindGroupViewHolder(ParentViewHolder holder, int groupPosition, ExpandableItem group);

    public abstract void bindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition, Object child);

    /**
     * Every child row gets 0 by default. Any override must avoid GROUP_VIEW_TYPE, because
     * onCreateViewHolder sends that type to createGroupViewHolder.
     */
    public int getChildViewType(int groupPosition, int childPosition) {
        return 0;
    }

    public List<? extends ExpandableItem> getGroups() {
        return groups;
    }

    /**
     * Shows new groups. With keepExpansion the groups at the same positions stay expanded;
     * otherwise each group starts as its isInitiallyExpanded says.
     */
    public void setItems(List<? extends ExpandableItem> items, boolean keepExpansion) {
        // A null list is treated as no groups, giving zero rows.
        groups = items == null ? new ArrayList<>() : items;
        if (!keepExpansion) {
            expanded.clear();
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i).isInitiallyExpanded()) expanded.add(i);
            }
        }
        // Rows are rebuilt before the notice, so getItemCount already matches the new data when
        // RecyclerView asks.
        buildRows();
        notifyDataSetChanged();
    }

    public boolean isGroupExpanded(int groupPosition) {
        return expanded.contains(groupPosition);
    }

    void setGroupExpanded(int groupPosition, boolean expand) {
        // A request for the current state returns with no notice, so repeated taps cannot send
        // duplicate inserts or removes.
        if (expand == isGroupExpanded(groupPosition)) return;
        // The group's own row does not move when its children toggle, because they follow it.
        // Example: A is expanded with 2 children and B is collapsed with 3, giving rows A, A0, A1,
        // B. Expanding B inserts 3 rows starting at row 4.
        int row = groupRow(groupPosition);
        int count = childCount(groupPosition);
        if (expand) {
            expanded.add(groupPosition);
            buildRows();
            notifyItemRangeInserted(row + 1, count);
        } else {
            expanded.remove(groupPosition);
            buildRows();
            notifyItemRangeRemoved(row + 1, count);
        }
    }

    /**
     * A group with a null child list counts as having no children, so no child rows are built for
     * it.
     */
    private int childCount(int groupPosition) {
        List<?> children = groups.get(groupPosition).getChildList();
        return children == null ? 0 : children.size();
    }

    /**
     * Linear scan over rows; returns -1 when no row holds that group's own entry.
     */
    private int groupRow(int groupPosition) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i)[0] == groupPosition && rows.get(i)[1] == -1) return i;
        }
        return -1;
    }

    /**
     * Each group's own row comes first, then one row per child, but only when the group is
     * expanded.
     */
    private void buildRows() {
        rows.clear();
        for (int group = 0; group < groups.size(); group++) {
            rows.add(new int[]{group, -1});
            if (!expanded.contains(group)) continue;
            for (int child = 0; child < childCount(group); child++) {
                rows.add(new int[]{group, child});
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        int[] row = rows.get(position);
        return row[1] == -1 ? GROUP_VIEW_TYPE : getChildViewType(row[0], row[1]);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == GROUP_VIEW_TYPE ? createGroupViewHolder(parent, viewType) : createChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] row = rows.get(position);
        if (row[1] == -1) {
            ParentViewHolder parent = (ParentViewHolder) holder;
            // Holders are recycled across positions, so the group position is reattached on every
            // bind.
            parent.attach(this, row[0]);
            bindGroupViewHolder(parent, row[0], groups.get(row[0]));
        } else {
            ChildViewHolder child = (ChildViewHolder) holder;
            child.attach(row[1]);
            // The child list is non-null here, because a child row exists only when childCount was
            // above zero.
            bindChildViewHolder(child, row[0], row[1], groups.get(row[0]).getChildList().get(row[1]));
        }
    }
}
