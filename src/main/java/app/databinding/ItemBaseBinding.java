/*
 * Holds nine view references for an item layout, six TextViews and three ImageViews, with no
 * bindable data; subclasses pass the views in and add any binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final TextView countText;
    public final ImageView arrowIcon;

    public final TextView amountText;
    public final ImageView badgeIcon;

    public final TextView statusText;

    public final TextView titleText;
    public final TextView valueText;
    public final ImageView iconView;
    public final TextView subtitleText;

    /**
     * Parameter order, not field order, decides which view lands in which field; neighbouring
     * parameters often share a type, so a swapped pair compiles but wires the wrong view.
     */
    protected ItemBaseBinding(
            Object component,
            View root,
            int localFieldCount,
            TextView titleText,
            TextView valueText,
            ImageView iconView,
            TextView subtitleText,
            TextView amountText,
            ImageView badgeIcon,
            TextView statusText,
            TextView countText,
            ImageView arrowIcon
    ) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.badgeIcon = badgeIcon;
        this.statusText = statusText;
        this.countText = countText;
        this.arrowIcon = arrowIcon;
    }
}
