/*
 * Holds the view references of a form layout as public final fields, filled once through the
 * protected constructor by a concrete subclass. There are 19 plain views and four nested bindings:
 * three CheckBoxRowBinding instances and one ImageCardBinding2, one for each included layout. The
 * class has no binding logic, no flags and no variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract: the subclass for a concrete layout supplies the views and implements the binding
 * methods.
 */
public abstract class JalveDorFormBinding extends ViewDataBinding {


    // views
    @NonNull
    public final MaterialCardView cardMain;
    @NonNull
    public final TextView jalveDorDeleteAllBtn;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final MaterialCardView jalveDorFvAndStakeLayout;
    @NonNull
    public final MaterialCardView cardThree;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextInputEditText inputEdit;
    @NonNull
    public final MaterialCardView cardFour;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView goldBet;
    /**
     * A ConstraintLayout Group. Setting its visibility applies to every view it references, so
     * those views can be shown or hidden together through this single field.
     */
    @NonNull
    public final Group groupContent;
    /**
     * Three fields of the same nested binding type, each a separate instance for its own include
     * of that layout.
     */
    @NonNull
    public final CheckBoxRowBinding includeOne;
    @NonNull
    public final CheckBoxRowBinding includeTwo;
    @NonNull
    public final CheckBoxRowBinding includeThree;
    @NonNull
    public final ImageCardBinding2 includeFour;
    @NonNull
    public final TextView textEight;
    @NonNull
    public final TextView textNine;
    @NonNull
    public final View freeBetDisableView;

    /**
     * Arguments are assigned by position. Several share a type (TextView, AppCompatTextView,
     * MaterialCardView), so passing two of them in swapped order still compiles but wires the
     * wrong views.
     */
    protected JalveDorFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardMain
        , TextView jalveDorDeleteAllBtn
        , AppCompatTextView textOne
        , AppCompatTextView textTwo
        , AppCompatTextView textThree
        , AppCompatTextView textFour
        , MaterialCardView jalveDorFvAndStakeLayout
        , MaterialCardView cardThree
        , TextInputLayout inputLayout
        , TextInputEditText inputEdit
        , MaterialCardView cardFour
        , TextView textFive
        , TextView textSix
        , View dividerView
        , TextView goldBet
        , Group groupContent
        , CheckBoxRowBinding includeOne
        , CheckBoxRowBinding includeTwo
        , CheckBoxRowBinding includeThree
        , ImageCardBinding2 includeFour
        , TextView textEight
        , TextView textNine
        , View freeBetDisableView
        ) {
        // _localFieldCount sets how many observable slots ViewDataBinding reserves for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardMain = cardMain;
        this.jalveDorDeleteAllBtn = jalveDorDeleteAllBtn;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.jalveDorFvAndStakeLayout = jalveDorFvAndStakeLayout;
        this.cardThree = cardThree;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
        this.cardFour = cardFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.dividerView = dividerView;
        this.goldBet = goldBet;
        this.groupContent = groupContent;
        this.includeOne = includeOne;
        this.includeTwo = includeTwo;
        this.includeThree = includeThree;
        this.includeFour = includeFour;
        this.textEight = textEight;
        this.textNine = textNine;
        this.freeBetDisableView = freeBetDisableView;
    }

}
