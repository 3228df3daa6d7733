package expandable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The row of a group in an ExpandableAdapter: expands and collapses its children. */
public abstract class ParentViewHolder extends RecyclerView.ViewHolder {
    private ExpandableAdapter adapter;
    private int groupPosition = RecyclerView.NO_POSITION;

    protected ParentViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    void attach(ExpandableAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    /** The position of this row's group among the adapter's groups. */
    public int getExpandableGroup() {
        return groupPosition;
    }

    public boolean isStickyHeader() {
        return false;
    }

    public boolean isExpanded() {
        return adapter != null && adapter.isGroupExpanded(groupPosition);
    }

    public void expandView() {
        adapter.setGroupExpanded(groupPosition, true);
        onExpansionChanged(true);
    }

    public void collapseView() {
        adapter.setGroupExpanded(groupPosition, false);
        onExpansionChanged(false);
    }

    /** Called after the group was expanded or collapsed from this row. */
    public void onExpansionChanged(boolean expanded) {
    }
}
