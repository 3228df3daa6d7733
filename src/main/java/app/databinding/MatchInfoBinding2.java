/*
 * Holds the time, two team and score TextViews of a match row, together with the Match they show.
 * The class declares no inflate method. A subclass passes the views in and implements setMatch.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Match;

public abstract class MatchInfoBinding2 extends ViewDataBinding {

    /**
     * Starts null, and this class never writes it; only subclass code can store a value here.
     */
    protected Match match;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView teamOneText;
    @NonNull
    public final TextView teamTwoText;
    @NonNull
    public final TextView scoreText;

    protected MatchInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView timeText, TextView teamOneText, TextView teamTwoText, TextView scoreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
        this.teamOneText = teamOneText;
        this.teamTwoText = teamTwoText;
        this.scoreText = scoreText;
    }

    /**
     * Abstract, so each concrete binding decides how a null or a new Match reaches the views.
     */
    public abstract void setMatch(@Nullable Match match);
}
