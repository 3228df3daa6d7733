package app.generated.callback;

import android.view.View;

/**
 * A view click listener that hands each click, with its source id, to a binding's handler.
 */
public final class ClickListenerAdapter implements View.OnClickListener {

    private final ClickHandler handler;
    private final int sourceId;

    public ClickListenerAdapter(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }

    /** Receives the clicks of the views that a binding wires to a ClickListenerAdapter. */
    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}
