/*
 * Abstract binding holder with one ImageView, stored as a final field after ViewDataBinding is
 * initialized with the component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    protected SingleImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
