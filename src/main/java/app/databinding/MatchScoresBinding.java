/*
 * Groups three nested score bindings (home, away and extra) for a match detail scores block. It
 * declares abstract setters for the score, the live flag and the period, which a concrete subclass
 * implements to refresh those nested bindings. The static inflate methods build the block from
 * item_match_detail_scores, and the short overload passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Score;
import com.selvetia.melbetgh.R;

public abstract class MatchScoresBinding extends ViewDataBinding {
    public final ScoreBinding2 homeScore;
    public final ScoreBinding2 awayScore;
    public final ScoreBinding2 extraScore;
    protected Score score;
    /**
     * A boxed Boolean, so it can hold null as well as true and false; setIsLive accepts null.
     */
    protected Boolean isLive;
    /**
     * A primitive int, so it defaults to 0 until setPeriod is called and can never be null.
     */
    protected int period;


    protected MatchScoresBinding(Object _bindingComponent, View root_, int localFieldCount, ScoreBinding2 homeScore,
            ScoreBinding2 awayScore, ScoreBinding2 extraScore) {
        super(_bindingComponent, root_, localFieldCount);
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.extraScore = extraScore;
    }

    public abstract void setScore(@Nullable Score score);

    public abstract void setIsLive(@Nullable Boolean isLive);

    public abstract void setPeriod(int period);

    public static MatchScoresBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static MatchScoresBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_match_detail_scores, root, attachToRoot, component);
    }
}
