/*
 * Binds a single score TextView with a score string and a highlighted flag, whose abstract setters
 * a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ScoreBinding2 extends androidx.databinding.ViewDataBinding {

    public final TextView scoreText;

    /**
     * Neither variable is assigned in this class.
     */
    protected String mScore;

    protected boolean mHighlighted;

    protected ScoreBinding2(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        TextView scoreText
    ) {
        super((Object)_bindingComponent, (View)_root, (int)_localFieldCount);
        this.scoreText = scoreText;
    }

    public abstract void setHighlighted(boolean highlighted);

    public abstract void setScore(String score);

}
