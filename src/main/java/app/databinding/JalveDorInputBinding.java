/*
 * Holds typed references to the views of an input form layout, including three TextInputEditText
 * fields, an included row binding and an included toolbar binding. A subclass supplies the views
 * to the protected constructor. That constructor forwards the binding component, root and local
 * field count to ViewDataBinding, then stores each reference in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class JalveDorInputBinding extends ViewDataBinding {

    public final MaterialCardView cardRoot;
    /**
     * This is one of three text inputs here, and callers read or set its text directly through
     * this reference.
     */
    public final TextInputEditText codeInput;
    public final AppCompatImageView clearIcon;

    public final MaterialCardView cardInner;

    public final View separatorTop;
    public final MaterialCardView cardSide;
    public final TextView captionText;
    public final TextInputEditText amountInput;
    public final AppCompatImageView infoIcon;
    public final MaterialCardView cardAction;
    public final View separatorBottom;
    public final MaterialTextView valueOne;
    public final MaterialTextView valueTwo;
    public final MaterialTextView valueThree;
    public final MaterialTextView valueFour;
    public final MaterialCardView cardChip;
    public final MaterialCardView cardHint;
    public final TextInputEditText noteInput;
    public final MaterialCardView cardFooterSecond;
    /**
     * Included layouts are exposed as their own binding objects, so their inner views are reached
     * through those objects' fields.
     */
    public final CheckBoxRowBinding rowInclude;
    public final ImageCardBinding2 toolbarInclude;

    /**
     * Parameters line up one to one with the fields. Several share a type, such as the four
     * MaterialTextView values, so swapping two arguments would still compile and wire the wrong
     * views.
     */
    protected JalveDorInputBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialCardView cardRoot,
            TextInputEditText codeInput,
            AppCompatImageView clearIcon,
            MaterialCardView cardInner,
            View separatorTop,
            MaterialCardView cardSide,
            TextView captionText,
            TextInputEditText amountInput,
            AppCompatImageView infoIcon,
            MaterialCardView cardAction,
            View separatorBottom,
            MaterialTextView valueOne,
            MaterialTextView valueTwo,
            MaterialTextView valueThree,
            MaterialTextView valueFour,
            MaterialCardView cardChip,
            MaterialCardView cardHint,
            TextInputEditText noteInput,
            MaterialCardView cardFooterSecond,
            CheckBoxRowBinding rowInclude,
            ImageCardBinding2 toolbarInclude) {
        // This call must come first so the base class holds the root view and field count before
        // the view references are assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.cardRoot = cardRoot;
        this.codeInput = codeInput;
        this.clearIcon = clearIcon;
        this.cardInner = cardInner;

        this.separatorTop = separatorTop;
        this.cardSide = cardSide;
        this.captionText = captionText;
        this.amountInput = amountInput;
        this.infoIcon = infoIcon;
        this.cardAction = cardAction;
        this.separatorBottom = separatorBottom;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.cardChip = cardChip;
        this.cardHint = cardHint;
        this.noteInput = noteInput;
        this.cardFooterSecond = cardFooterSecond;
        this.rowInclude = rowInclude;
        this.toolbarInclude = toolbarInclude;
    }


}
