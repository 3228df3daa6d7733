/*
 * Holds final references to a title, a subtitle and five value text views for one score row
 * layout, three of those values sitting in their own row containers. There are no variables or
 * setters, so any content must be put on these views through the public fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScoreRowBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ConstraintLayout firstRow;
    public final AppCompatTextView firstValue;
    public final ConstraintLayout secondRow;
    public final AppCompatTextView secondValue;
    public final ConstraintLayout thirdRow;
    public final AppCompatTextView thirdValue;
    public final AppCompatTextView fourthValue;
    public final AppCompatTextView fifthValue;

    protected ScoreRowBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout rootLayout,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            ConstraintLayout firstRow,
            AppCompatTextView firstValue,
            ConstraintLayout secondRow,
            AppCompatTextView secondValue,
            ConstraintLayout thirdRow,
            AppCompatTextView thirdValue,
            AppCompatTextView fourthValue,
            AppCompatTextView fifthValue
    ) {
        // All eleven view arguments are either ConstraintLayout or AppCompatTextView, so the
        // compiler cannot catch a swapped pair; the order must follow the parameter list exactly.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstRow = firstRow;
        this.firstValue = firstValue;
        this.secondRow = secondRow;
        this.secondValue = secondValue;
        this.thirdRow = thirdRow;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
    }
}
