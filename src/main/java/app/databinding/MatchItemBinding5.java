/*
 * Abstract binding for a match row: two icons, home and away names in HighlightTextView, a score
 * label, a time, two barriers, a divider, and six odds text views alongside two LinearLayoutCompat
 * rows. The constructor only stores the view references in fields of the same name. match is set
 * through the abstract setMatch, while matchTitle has no setter in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.selvetia.app.base.view.widgets.HighlightTextView;
import com.selvetia.app.model.websocket.data.response.Match;

public abstract class MatchItemBinding5 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AppCompatImageView matchIcon;
    @NonNull
    public final AppCompatImageView matchSecondIcon;
    @NonNull
    public final HighlightTextView matchAwayName;
    @NonNull
    public final HighlightTextView matchHomeName;
    @NonNull
    public final ConstraintLayout matchRoot;
    @NonNull
    public final ConstraintLayout matchSecondRoot;
    @NonNull
    public final TextView matchScoreLabel;
    @NonNull
    public final Barrier matchBarrierTop;
    @NonNull
    public final View matchDivider;
    @NonNull
    public final TextView matchTime;
    @NonNull
    public final Barrier matchBarrierBottom;
    /**
     * The constructor takes matchOdd1 to matchOdd3 just before matchOddsRow, and matchOdd4 to
     * matchOdd6 just before matchOddsRowBottom.
     */
    @NonNull
    public final TextView matchOdd1;
    @NonNull
    public final TextView matchOdd2;
    @NonNull
    public final TextView matchOdd3;
    @NonNull
    public final LinearLayoutCompat matchOddsRow;
    @NonNull
    public final TextView matchOdd4;
    @NonNull
    public final TextView matchOdd5;
    @NonNull
    public final TextView matchOdd6;
    @NonNull
    public final LinearLayoutCompat matchOddsRowBottom;
    /**
     * Both bindable fields are protected, so only subclasses and code in this package can assign
     * them.
     */
    @Bindable
    protected Match match;
    @Bindable
    protected String matchTitle;

    /**
     * Parameter order differs from the field order above; each argument is assigned by name, so
     * callers must follow this parameter list.
     */
    protected MatchItemBinding5(Object component, View root, int localFieldCount,
            AppCompatImageView matchIcon,
            HighlightTextView matchHomeName,
            ConstraintLayout matchRoot,
            TextView matchScoreLabel, Barrier matchBarrierTop, View matchDivider,
            AppCompatImageView matchSecondIcon,
            HighlightTextView matchAwayName,
            ConstraintLayout matchSecondRoot,
            TextView matchTime, Barrier matchBarrierBottom, TextView matchOdd1,
            TextView matchOdd2,
            TextView matchOdd3, LinearLayoutCompat matchOddsRow, TextView matchOdd4,
            TextView matchOdd5,
            TextView matchOdd6, LinearLayoutCompat matchOddsRowBottom) {
        super(component, root, localFieldCount);
        this.matchIcon = matchIcon;
        // Home and away names share the HighlightTextView type, so swapping the two arguments
        // still compiles and swaps the sides.
        this.matchHomeName = matchHomeName;
        this.matchRoot = matchRoot;
        this.matchScoreLabel = matchScoreLabel;
        this.matchBarrierTop = matchBarrierTop;
        this.matchDivider = matchDivider;
        this.matchSecondIcon = matchSecondIcon;
        this.matchAwayName = matchAwayName;
        this.matchSecondRoot = matchSecondRoot;
        this.matchTime = matchTime;
        this.matchBarrierBottom = matchBarrierBottom;
        this.matchOdd1 = matchOdd1;
        this.matchOdd2 = matchOdd2;
        this.matchOdd3 = matchOdd3;
        this.matchOddsRow = matchOddsRow;
        this.matchOdd4 = matchOdd4;
        this.matchOdd5 = matchOdd5;
        this.matchOdd6 = matchOdd6;
        this.matchOddsRowBottom = matchOddsRowBottom;
    }

    /**
     * Has no nullability annotation, so null handling is left to the implementing subclass.
     */
    public abstract void setMatch(Match match1);

}
