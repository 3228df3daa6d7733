package expandable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The row of a group's child in an ExpandableAdapter. */
public abstract class ChildViewHolder extends RecyclerView.ViewHolder {
    private int childIndex = RecyclerView.NO_POSITION;

    protected ChildViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    void attach(int childIndex) {
        this.childIndex = childIndex;
    }

    /** The position of this row's child within its group. */
    public int getChildIndex() {
        return childIndex;
    }
}
