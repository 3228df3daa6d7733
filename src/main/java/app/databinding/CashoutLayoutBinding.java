/*
 * Holds the view references of a cashout layout as public final fields, so screens can reach each
 * view without calling findViewById. A concrete subclass fills them once through the protected
 * constructor, and they are never reassigned. There are 23 plain views and 2 nested bindings for
 * included layouts. This class has no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract: change tracking and executeBindings are left to a subclass created for a particular
 * layout.
 */
public abstract class CashoutLayoutBinding extends ViewDataBinding {


    // views
    @NonNull
    public final MaterialCardView cardRoot;
    @NonNull
    public final TextInputEditText inputPrimary;
    @NonNull
    public final AppCompatImageView iconStart;
    @NonNull
    public final MaterialCardView cardSecondary;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final MaterialCardView cardThird;
    @NonNull
    public final TextView labelFirst;
    @NonNull
    public final TextInputEditText inputSecondary;
    @NonNull
    public final AppCompatImageView iconEnd;
    @NonNull
    public final MaterialCardView cardFourth;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final TextView labelSecond;
    @NonNull
    public final MaterialTextView textTitle;
    @NonNull
    public final MaterialTextView textSubtitle;
    @NonNull
    public final MaterialTextView textAmount;
    @NonNull
    public final MaterialTextView textFooter;
    @NonNull
    public final MaterialCardView cardFifth;
    @NonNull
    public final MaterialCardView cardSixth;
    @NonNull
    public final TextInputEditText inputThird;
    @NonNull
    public final MaterialCardView cardSeventh;
    @NonNull
    public final TextView textMultiTotal;
    @NonNull
    public final TextView labelFourth;
    @NonNull
    public final ImageView imageLogo;

    /**
     * A nested binding for an included layout; the views of that layout are reached through this
     * object.
     */
    @NonNull
    public final CheckBoxRowBinding includeHeader;

    /**
     * The second included layout, bound through its own binding class.
     */
    @NonNull
    public final ImageCardBinding2 includeFooter;

    /**
     * Arguments are assigned strictly by position. Many share a type (MaterialCardView,
     * TextInputEditText, TextView), so passing two of them in swapped order still compiles but
     * wires the wrong views to the fields.
     */
    protected CashoutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardRoot
        , TextInputEditText inputPrimary
        , AppCompatImageView iconStart
        , MaterialCardView cardSecondary
        , View dividerTop
        , MaterialCardView cardThird
        , TextView labelFirst
        , TextInputEditText inputSecondary
        , AppCompatImageView iconEnd
        , MaterialCardView cardFourth
        , View dividerBottom
        , TextView labelSecond
        , MaterialTextView textTitle
        , MaterialTextView textSubtitle
        , MaterialTextView textAmount
        , MaterialTextView textFooter
        , MaterialCardView cardFifth
        , MaterialCardView cardSixth
        , TextInputEditText inputThird
        , MaterialCardView cardSeventh
        , TextView textMultiTotal
        , TextView labelFourth
        , ImageView imageLogo
        , CheckBoxRowBinding includeHeader
        , ImageCardBinding2 includeFooter
        ) {
        // _localFieldCount sets how many observable slots ViewDataBinding reserves for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.inputPrimary = inputPrimary;
        this.iconStart = iconStart;
        this.cardSecondary = cardSecondary;
        this.dividerTop = dividerTop;
        this.cardThird = cardThird;
        this.labelFirst = labelFirst;
        this.inputSecondary = inputSecondary;
        this.iconEnd = iconEnd;
        this.cardFourth = cardFourth;
        this.dividerBottom = dividerBottom;
        this.labelSecond = labelSecond;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textAmount = textAmount;
        this.textFooter = textFooter;
        this.cardFifth = cardFifth;
        this.cardSixth = cardSixth;
        this.inputThird = inputThird;
        this.cardSeventh = cardSeventh;
        this.textMultiTotal = textMultiTotal;
        this.labelFourth = labelFourth;
        this.imageLogo = imageLogo;
        // The nested bindings are stored exactly as passed in, next to the plain views.
        this.includeHeader = includeHeader;
        this.includeFooter = includeFooter;
    }

}
