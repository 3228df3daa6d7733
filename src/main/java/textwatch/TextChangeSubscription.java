package textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import mainthread.MainThreadDisposable;

import lornenia.Observable;
import lornenia.Subscriber;

final class TextChangeSubscription implements Observable.OnSubscribe {

  final TextView textView;

  TextChangeSubscription(TextView textView) {
    this.textView = textView;
  }

  @Override public void call(Object o) {
    subscribeActual((Subscriber) o);
  }

  public void subscribeActual(final Subscriber observer) {
    // Adding and removing the listener must happen on the main thread.
    MainThreadDisposable.verifyMainThread();
    TextWatcher textWatcher = new TextWatcher() {
      @Override public void afterTextChanged(Editable editable) {

      }

      @Override public void beforeTextChanged(CharSequence charSequence, int start, int count,
          int after) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int start, int before,
          int count) {
        // Text changes after unsubscribing are dropped.
        if (!observer.isUnsubscribed()) {
          observer.onNext(charSequence);
        }
      }
    };
    // Removal is registered before the listener is added, so disposing always detaches it.
    observer.add(new MainThreadDisposable() {
      @Override protected void onDispose() {
        textView.removeTextChangedListener(textWatcher);
      }
    });
    // Added before the initial value is emitted, so a change made in reaction to that value is
    // also delivered.
    textView.addTextChangedListener(textWatcher);

    // Emit initial value.
    observer.onNext(textView.getText());
  }
}
