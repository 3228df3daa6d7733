package app.generated.callback;

import android.view.View;

/**
 * A view long-click listener that hands each long press, with its source id, to a binding's
 * handler. The handler's result tells whether the press is consumed.
 */
public final class LongClickListenerAdapter implements View.OnLongClickListener {

    private final LongClickHandler handler;
    private final int sourceId;

    public LongClickListenerAdapter(LongClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View view) {
        return handler.onLongClick(sourceId, view);
    }

    /** Receives the long presses of the views that a binding wires to a LongClickListenerAdapter. */
    public interface LongClickHandler {
        boolean onLongClick(int sourceId, View view);
    }
}
