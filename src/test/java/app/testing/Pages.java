/*
 * Collects a Flow of PagingData on an IO coroutine into a PagingDataPresenter, waits until the
 * presenter reports its first page update or ten seconds pass, cancels the collection and returns
 * the items of the presenter's snapshot. Item-level events are ignored; only the snapshot is read.
 */
package app.testing;

import androidx.paging.PagingData;
import androidx.paging.PagingDataEvent;
import androidx.paging.PagingDataPresenter;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** The first page that a list shows from a flow of paged data, collected as a screen's list collects it. */
public final class Pages {

    private Pages() {
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> first(Flow<?> pages) throws InterruptedException {
        // The presenter gets an unconfined main context and no cached data; presentPagingDataEvent
        // does nothing because no adapter shows the items.
        PagingDataPresenter<T> presenter = new PagingDataPresenter<T>(Dispatchers.getUnconfined(), null) {
            @Override
            public Object presentPagingDataEvent(PagingDataEvent<T> event, Continuation<Unit> continuation) {
                return Unit.INSTANCE;
            }
        };
        CountDownLatch shown = new CountDownLatch(1);
        // The first pages update opens the latch; later updates count down a latch already at
        // zero.
        presenter.addOnPagesUpdatedListener(() -> {
            shown.countDown();
            return Unit.INSTANCE;
        });
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        // collectLatest cancels the collection of an earlier PagingData as soon as the flow emits
        // a newer one.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> FlowKt.collectLatest(
                pages, (data, next) -> presenter.collectFrom((PagingData<T>) data, (Continuation<Unit>) next), c));
        // The result of await is not checked: after a timeout the snapshot is returned as it is,
        // possibly empty.
        shown.await(10, TimeUnit.SECONDS);
        CoroutineScopeKt.cancel(scope, null);
        return presenter.snapshot().getItems();
    }
}
