/*
 * Holds the icon, the list of stakes and the title view of its layout as final references handed
 * in by a subclass constructor. It declares no variables and no inflate helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {

    public final ImageView ivPellaDexIcon;

    public final RecyclerView rvPellaDexStakes;

    public final TextView tvPellaDexTitle;

    protected ImageRecyclerBinding(Object bindingComponent, View view, int localFieldCount,
        ImageView ivPellaDexIcon,
        RecyclerView rvPellaDexStakes,
        TextView tvPellaDexTitle) {
        // localFieldCount tells the base class how many observable slots to allocate before the
        // views are stored.
        super(bindingComponent, view, localFieldCount);

        this.ivPellaDexIcon = ivPellaDexIcon;
        this.rvPellaDexStakes = rvPellaDexStakes;
        this.tvPellaDexTitle = tvPellaDexTitle;
    }

}
