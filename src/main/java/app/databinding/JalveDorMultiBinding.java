/*
 * Creation runs through the two static inflate overloads, which inflate fragment_bet_slip_multi
 * via ViewDataBinding.inflateInternal and cast the result. The constructor only stores the six
 * references, one of which is a nested binding for the included footer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract base for the multi bet slip screen. It holds a selection list, a place bet button, an
 * included free bet footer, and the bonus-criteria warning with its icon and text.
 */
public abstract class JalveDorMultiBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Binding of the included footer layout; its views are reached through this object rather than
     * by id lookups on the root.
     */
    public final FreeJalveDorBinding footerBinding;

    public final MaterialButton placeBetButton;

    public final RecyclerView selectionList;

    public final LinearLayout bonusCriteriaWarningGroup;

    public final AppCompatImageView bonusCriteriaWarningIcon;

    public final MaterialTextView bonusCriteriaWarningText;

    protected JalveDorMultiBinding(Object obj, View view, int i, FreeJalveDorBinding freeJalveDorBinding, MaterialButton materialButton, RecyclerView recyclerView, LinearLayout linearLayout, AppCompatImageView appCompatImageView, MaterialTextView materialTextView) {
        super(obj, view, i);
        this.footerBinding = freeJalveDorBinding;
        this.placeBetButton = materialButton;
        this.selectionList = recyclerView;
        this.bonusCriteriaWarningGroup = linearLayout;
        this.bonusCriteriaWarningIcon = appCompatImageView;
        this.bonusCriteriaWarningText = materialTextView;
    }

    /**
     * Forwards to the four-argument overload with a null binding component.
     */
    public static JalveDorMultiBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToRoot, null);
    }

    /**
     * The cast assumes fragment_bet_slip_multi maps to this binding class; when attachToRoot is
     * true the inflated view is also added to viewGroup.
     */
    public static JalveDorMultiBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        return (JalveDorMultiBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, com.selvetia.melbetgh.R.layout.fragment_bet_slip_multi, viewGroup, attachToRoot, obj);
    }
}
