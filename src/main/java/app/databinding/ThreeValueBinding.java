/*
 * Holds three text views for a subclass to bind. The constructor passes the component, root and
 * local field count to ViewDataBinding and keeps the texts in final fields in first, second, third
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a layout with three texts, which a subclass binds.
 */
public abstract class ThreeValueBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * A subclass must pass the texts in this order.
     */
    protected ThreeValueBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
