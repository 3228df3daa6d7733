/*
 * Turns a TextView's text changes into an rx Observable. Each subscription registers its own
 * TextWatcher, forwards the text from every onTextChanged while still subscribed, and removes that
 * watcher when the subscription ends.
 */
package textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.android.MainThreadDisposable;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

final class TextChangeSubscription implements Observable.OnSubscribe<CharSequence> {

  final TextView textView;

  TextChangeSubscription(TextView textView) {
    this.textView = textView;
  }

  @Override public void call(Subscriber<? super CharSequence> o) {
    subscribeActual(o);
  }

  public void subscribeActual(final Subscriber<? super CharSequence> observer) {
    // Subscribing off the main thread fails here, before any watcher is added.
    MainThreadDisposable.verifyMainThread();
    TextWatcher textWatcher = new TextWatcher() {
      @Override public void afterTextChanged(Editable editable) {

      }

      @Override public void beforeTextChanged(CharSequence charSequence, int start, int count,
          int after) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int start, int before,
          int count) {
        if (!observer.isUnsubscribed()) {
          observer.onNext(charSequence);
        }
      }
    };
    final MainThreadDisposable disposable = new MainThreadDisposable() {
      @Override protected void onDispose() {
        textView.removeTextChangedListener(textWatcher);
      }
    };
    // The cleanup is registered before the watcher is added, so unsubscribing at any later point
    // removes it.
    observer.add(Subscriptions.create(disposable::dispose));
    textView.addTextChangedListener(textWatcher);

    // Emit initial value.
    observer.onNext(textView.getText());
  }
}
