/*
 * Holds final references to the views of a match row. These are two team sides, each with a name
 * and a nested check binding, a score view on the left side only, an odds block, a market block, a
 * details frame and an extra text row. The constructor only hands the tag object, the root view
 * and the observable count to ViewDataBinding and then stores each view. Subclasses supply the
 * views and do any binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class MatchDetailsBinding2 extends ViewDataBinding {
    public final FrameLayout detailsFrame;
    public final LinearLayoutCompat extraContainer;
    public final AppCompatTextView extraLeftText;
    public final AppCompatTextView extraRightText;
    public final LinearLayoutCompat oddsContainer;
    public final AppCompatImageView oddsIcon;
    /**
     * Each side's check is a nested HighlightTextBinding2 rather than a plain view, so its inner
     * views are reached through that object.
     */
    public final HighlightTextBinding2 leftTeamCheck;
    public final AppCompatTextView leftTeamName;
    public final AppCompatTextView leftTeamScore;
    public final LinearLayoutCompat marketContainer;
    public final AppCompatImageView marketIcon;
    public final TextView marketText;
    public final HighlightTextBinding2 rightTeamCheck;
    public final AppCompatTextView rightTeamName;

    /**
     * The parameter order differs from the field declaration order, so callers must pass the views
     * by position exactly as they are listed here.
     */
    protected MatchDetailsBinding2(Object obj, View view, int index, HighlightTextBinding2 leftTeamCheck, AppCompatTextView leftTeamName, AppCompatTextView leftTeamScore, HighlightTextBinding2 rightTeamCheck, AppCompatTextView rightTeamName, LinearLayoutCompat oddsContainer, AppCompatImageView oddsIcon, LinearLayoutCompat marketContainer, AppCompatImageView marketIcon, TextView marketText, FrameLayout detailsFrame, LinearLayoutCompat extraContainer, AppCompatTextView extraLeftText, AppCompatTextView extraRightText) {
        super(obj, view, index);
        this.leftTeamCheck = leftTeamCheck;
        this.leftTeamName = leftTeamName;
        this.leftTeamScore = leftTeamScore;
        this.rightTeamCheck = rightTeamCheck;
        this.rightTeamName = rightTeamName;
        this.oddsContainer = oddsContainer;
        this.oddsIcon = oddsIcon;
        this.marketContainer = marketContainer;
        this.marketIcon = marketIcon;
        this.marketText = marketText;
        this.detailsFrame = detailsFrame;
        this.extraContainer = extraContainer;
        this.extraLeftText = extraLeftText;
        this.extraRightText = extraRightText;
    }
}
