/*
 * Abstract binding that only holds a non-null CustomPlayerView, set once by a subclass
 * constructor. It has no inflate or bind method.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.selvetia.app.application.details.sections.livetv.CustomPlayerView;

public abstract class LiveTvPlayerBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final CustomPlayerView playerView;
    protected LiveTvPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selvetia.app.application.details.sections.livetv.CustomPlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }
}
