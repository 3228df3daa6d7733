/*
 * Abstract data binding for a live top-event card. It holds a selectable header include, two score
 * includes for the teams, the score, timer, match-time and status texts, a container and three
 * dividers. It declares a LiveTopEvent model field but no setter or inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.LiveTopEvent;

public abstract class LiveTopEventBinding extends ViewDataBinding {

    /**
     * Included header layout, exposed as its own binding.
     */
    public final SelectableBinding includedHeader;

    public final TextView matchTimeText;

    /**
     * The first team's score block; secondTeamBlock has the same binding type for the other side.
     */
    public final ScoreBinding firstTeamBlock;

    public final TextView scoreText;

    public final TextView timerText;

    public final ScoreBinding secondTeamBlock;

    public final TextView statusText;

    public final ConstraintLayout container;

    public final View dividerOne;

    public final View dividerTwo;

    public final View dividerThree;

    /**
     * Model field for a concrete subclass to bind; nothing in this class sets it.
     */
    protected LiveTopEvent liveTopEventModel;

    protected LiveTopEventBinding(Object bindingComponent, View view, int localFieldCount,
        SelectableBinding includedHeader, TextView matchTimeText, ScoreBinding firstTeamBlock,
        TextView scoreText, TextView timerText, ScoreBinding secondTeamBlock,
        TextView statusText, ConstraintLayout container, View dividerOne, View dividerTwo,
        View dividerThree) {
        // Passes the observable slot count to the base class, then stores each view reference
        // unchanged.
        super(bindingComponent, view, localFieldCount);
        this.includedHeader = includedHeader;
        this.matchTimeText = matchTimeText;
        this.firstTeamBlock = firstTeamBlock;
        this.scoreText = scoreText;
        this.timerText = timerText;
        this.secondTeamBlock = secondTeamBlock;
        this.statusText = statusText;
        this.container = container;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }
}
