/*
 * Abstract binding that holds the root, icon and text views of an image-and-text item and declares
 * no variables or inflate helpers; the constructor passes component, root and index to
 * ViewDataBinding and then stores the three views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public abstract class ImageTextItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemRoot;
    @NonNull
    public final AppCompatImageView itemIcon;
    @NonNull
    public final MaterialTextView itemText;

    /**
     * index reaches ViewDataBinding as its count of local observable fields.
     */
    protected ImageTextItemBinding(
            Object component,
            View root,
            int index,
            ConstraintLayout itemRoot,
            AppCompatImageView itemIcon,
            MaterialTextView itemText
    ) {
        super(component, root, index);
        this.itemRoot = itemRoot;
        this.itemIcon = itemIcon;
        this.itemText = itemText;
    }
}
