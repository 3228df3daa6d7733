/*
 * Abstract binding for a labelled spinner inside a material card, with a selected index that can
 * be read through getSelectedIndex.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class SpinnerCardBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns selectedIndex, so the getter returns 0 until a subclass sets
     * it.
     */
    protected int selectedIndex;

    //-- Views --//
    public final TextView label;
    public final AppCompatSpinner spinner;
    //-- End Views --//

    public final MaterialCardView card;

    protected SpinnerCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, AppCompatSpinner appCompatSpinner, MaterialCardView anEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = textView;
        this.spinner = appCompatSpinner;
        // The anEmpty parameter holds the card view.
        this.card = anEmpty;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
