/*
 * Holds eight views of a match header row plus two layout variables, match and subtitle. No
 * setters or factories are declared, so only subclasses or classes in app.databinding can build
 * the binding or assign the variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.HighlightTextView;
import com.selvetia.app.model.websocket.data.response.Match;

public abstract class MatchHeaderBinding extends ViewDataBinding {

    /**
     * cashoutView and awayTeamView are HighlightTextView while homeTeamView is a plain TextView,
     * so highlight features exist only on those two.
     */
    @NonNull
    public final HighlightTextView cashoutView;
    @NonNull
    public final TextView homeTeamView;
    @NonNull
    public final HighlightTextView awayTeamView;
    @NonNull
    public final TextView liveView;
    @NonNull
    public final LinearLayoutCompat infoLayout;
    @NonNull
    public final TextView factorView;
    @NonNull
    public final TextView factorUpdateView;
    @NonNull
    public final TextView marketView;

    /**
     * Nothing in this class registers an observer on match.
     */
    protected Match match;
    protected String subtitle;

    /**
     * The two HighlightTextView parameters and the five TextView parameters must keep this order
     * in the subclass call, because same-typed arguments swap without a compile error.
     */
    protected MatchHeaderBinding(Object bindings, View root, int localFieldCount
        , HighlightTextView cashoutView
        , TextView homeTeamView
        , HighlightTextView awayTeamView
        , TextView liveView
        , LinearLayoutCompat infoLayout
        , TextView factorView
        , TextView factorUpdateView
        , TextView marketView
    ) {
        super(bindings, root, localFieldCount);
        this.cashoutView = cashoutView;
        this.homeTeamView = homeTeamView;
        this.awayTeamView = awayTeamView;
        this.liveView = liveView;
        this.infoLayout = infoLayout;
        this.factorView = factorView;
        this.factorUpdateView = factorUpdateView;
        this.marketView = marketView;
    }

}
