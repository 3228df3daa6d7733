/*
 * Wraps a layout whose root is a single MaterialButton, so the root and the public button field
 * refer to the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvetia.melbetgh.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FilterButtonBinding implements ViewBinding {
    private final MaterialButton rootButton;

    public final MaterialButton button;

    private FilterButtonBinding(MaterialButton rootButton, MaterialButton button) {
        this.rootButton = rootButton;
        this.button = button;
    }

    @Override
    public MaterialButton getRoot() {
        return rootButton;
    }

    public static FilterButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the call returns the button itself rather than the
        // parent; attaching is then done by hand.
        View view = inflater.inflate(R.layout.item_filter_button, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(view);
        }
        return bind(view);
    }

    public static FilterButtonBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root view is not a MaterialButton.
        MaterialButton button = (MaterialButton) rootView;
        return new FilterButtonBinding(button, button);
    }
}
