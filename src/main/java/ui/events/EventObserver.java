/*
 * Observer that unwraps single-use values: each change consumes the wrapper and passes non-null
 * content to the delegate, so a re-delivered wrapper is ignored.
 */
package ui.events;

import androidx.lifecycle.Observer;

public class EventObserver<T> implements Observer<SingleUseValue<T>> {
    private final ValueCallback2<T> delegate;

    public EventObserver(ValueCallback2<T> delegate) {
        this.delegate = delegate;
    }

    public void dispatch(SingleUseValue<T> singleUseValue) {
        if (singleUseValue != null) {
            // The value is consumed even when delegate is null, so that content is lost.
            T content = singleUseValue.consume();
            if (content != null && delegate != null) {
                delegate.accept(content);
            }
        }
    }

    @Override
    public void onChanged(SingleUseValue<T> singleUseValue) {
        dispatch(singleUseValue);
    }
}
