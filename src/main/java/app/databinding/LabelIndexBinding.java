package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the light label layout: one text view, its label and the id of the view that it
 * labels.
 */
public abstract class LabelIndexBinding extends ViewDataBinding {
    public final TextView titleText;

    protected String label;

    protected int index;

    protected LabelIndexBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setLabel(String Label);

    public abstract void setIndex(int Index);
}
