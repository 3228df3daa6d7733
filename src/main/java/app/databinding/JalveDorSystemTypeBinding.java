/*
 * Plain view binding for the item_bet_slip_system_type row. inflate creates the row, and bind
 * looks up its check icon and text view, throwing at once if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JalveDorSystemTypeBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatImageView checkIcon;

    public final MaterialTextView textView;

    private JalveDorSystemTypeBinding(ConstraintLayout rootView, AppCompatImageView checkIcon,
            MaterialTextView textView) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.textView = textView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static JalveDorSystemTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached and then adds the view by hand, so bind runs on the row's own
        // root. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_bet_slip_system_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JalveDorSystemTypeBinding bind(View rootView) {
        // id holds the view looked up last, so a failure reports the missing one
        int id;
        missingId: {
            id = R.id.check_icon;
            // findChildViewById searches beneath the given root for the id and returns null when
            // nothing matches, which sends control to the error path.
            AppCompatImageView checkIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.text;
            MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new JalveDorSystemTypeBinding((ConstraintLayout) rootView, checkIcon, textView);
        }
        // getResourceName returns the full name in package:type/entry form, so the message
        // identifies exactly which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
