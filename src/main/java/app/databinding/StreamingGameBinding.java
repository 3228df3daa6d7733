/*
 * Gives typed access to a streamed match row's team names, time text and root layout, with one
 * bindable Match variable set through the abstract setMatch. inflate loads the streaming game item
 * layout and casts the result to this type. A concrete subclass implements setMatch and decides
 * how the match reaches the three text views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Match;

public abstract class StreamingGameBinding extends ViewDataBinding {

    @NonNull
    public final TextView awayTeamText;

    @NonNull
    public final TextView homeTeamText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView timeText;

    @Bindable
    protected Match mMatch;

    /**
     * Each view is stored by parameter name. The away team text comes first and the root layout
     * last, which differs from the field declaration order.
     */
    protected StreamingGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView awayTeamText
        , TextView homeTeamText
            , TextView timeText
            , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awayTeamText = awayTeamText;
        this.homeTeamText = homeTeamText;
        this.timeText = timeText;
        this.rootLayout = rootLayout;
    }

    /**
     * Passes a null component, so the four-argument form does the inflation and cast.
     */
    @NonNull
    public static StreamingGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast holds only when the streaming game item layout is bound to a subclass of this type.
     */
    @NonNull
    public static StreamingGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _component) {
        return (StreamingGameBinding) ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_streaming_game, root, attachToRoot, _component);
    }

    public abstract void setMatch(@Nullable Match Match);

}
