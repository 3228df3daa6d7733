/*
 * Base view holder whose subclasses show one untyped item through bind, called from
 * ReplaceableListAdapter.bindItem.
 */
package app.binding.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder  {

    protected BindableViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Object item);
}
