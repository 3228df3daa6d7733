/*
 * Abstract base binding that holds a button, the binding of an included image-and-text layout and
 * an overlay view, each final and set once by the constructor for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseButtonBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageTextBinding contentBinding;
    @NonNull
    public final View overlay;
    /**
     * sceneRef is handed to ViewDataBinding as the count of observed local fields.
     */
    protected BaseButtonBinding(Object _bindingComponent, View _root, int sceneRef, MaterialButton actionButton, ImageTextBinding ImageTextBinding, View overlay) {
        super(_bindingComponent, _root, (sceneRef));
        this.actionButton = actionButton;
        this.contentBinding = ImageTextBinding;
        this.overlay = overlay;
    }
}
