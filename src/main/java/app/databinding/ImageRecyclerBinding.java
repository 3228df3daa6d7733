package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding with an icon, a title and a RecyclerView. It declares no variables, so a subclass
 * only maps views.
 */
public abstract class ImageRecyclerBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final RecyclerView listView;

    public final TextView titleText;

    protected ImageRecyclerBinding(Object bindingComponent, View view, int localFieldCount,
        ImageView iconView,
        RecyclerView listView,
        TextView titleText) {
        super(bindingComponent, view, localFieldCount);

        this.iconView = iconView;
        this.listView = listView;
        this.titleText = titleText;
    }

}
