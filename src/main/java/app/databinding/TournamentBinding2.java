/*
 * Abstract binding holder with one title TextView and a protected Tournament field for subclasses.
 * No setter is declared here, so subclasses decide how the tournament reaches the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Tournament;

public abstract class TournamentBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    protected Tournament tournament;

    protected TournamentBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
