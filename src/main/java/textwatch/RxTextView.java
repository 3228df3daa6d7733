package textwatch;

import android.widget.TextView;

import app.guard.Preconditions;

import rx.Observable;

public abstract class RxTextView {

  /**
   * Emits the current text of {@code view} on subscription and the new text on each change.
   * <p><em>Warning:</em> The created observable keeps a strong reference to {@code view}.
   * Unsubscribe to free this reference.
   * @param view the view to monitor
   * @return the observable of text changes
   */
  public static Observable<CharSequence> textChanges(TextView view) {
    // Rejects a null view before the observable is built.
    Preconditions.checkNotNull(view, "view == null");
    // Nothing is watched until subscription, and each subscriber gets its own text listener.
    return Observable.create(new TextChangeSubscription(view));
  }

}
