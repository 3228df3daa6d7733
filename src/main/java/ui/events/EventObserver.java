package ui.events;

import androidx.lifecycle.Observer;

/**
 * Passes each event's value to the delegate at most once, even if several observers share the same
 * event.
 */
public class EventObserver implements Observer<SingleUseValue> {
    private final ValueCallback2 delegate;

    public EventObserver(ValueCallback2 delegate) {
        this.delegate = delegate;
    }

    public void dispatch(SingleUseValue singleUseValue) {
        if (singleUseValue != null) {
            Object content = singleUseValue.consume();
            // Null events, consumed or null values, and a missing delegate are all dropped
            // silently.
            if (content != null && delegate != null) {
                delegate.accept(content);
            }
        }
    }

    @Override
    public void onChanged(SingleUseValue singleUseValue) {
        dispatch(singleUseValue);
    }
}
