/*
 * Abstract binding holder for a progress row. It stores an icon, a ProgressBar and three TextViews
 * (label, value and percent) as final fields assigned in the constructor. It declares no variables
 * or inflate helpers, so a subclass decides how the views are filled.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final TextView textPercent;
    @NonNull
    public final TextView textValue;

    protected ProgressInfoBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, ProgressBar progressBar, TextView textLabel, TextView textValue, TextView textPercent) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.progressBar = progressBar;
        this.textLabel = textLabel;
        this.textValue = textValue;
        this.textPercent = textPercent;
    }
}
