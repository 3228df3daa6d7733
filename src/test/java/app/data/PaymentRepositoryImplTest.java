/*
 * Checks the first payment-history request the repository makes on the universal back end, with
 * IS_NEW_PLAT forced to false. Both payment APIs are dynamic proxies that record the request
 * argument of getPaymentRequests and answer with an empty ResponseData; any other call throws. The
 * test gets the Pager and takes its first PagingData. It drives that data with a
 * PagingDataPresenter so the paging source actually loads, then inspects the recorded request.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.paging.Pager;
import androidx.paging.PagingData;
import androidx.paging.PagingDataPresenter;
import app.api2.PaymentApi;
import api2.PaymentHistoryApi;
import com.selvetia.casino.domain.enums.FilterDateType;
import com.selvetia.casino.domain.enums.WithdrawalType;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.enums.PaymentHistoryType;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.telbelia.universalapi.data.request.payment.PaymentHistoryRequest;
import com.telbelia.universalapi.data.response.base.ResponseData;
import payment.PaymentFilterParams;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The payment history as the universal (CU) back end is asked for it: the filter's date range, page by page. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRepositoryImplTest {

    /**
     * Saved when the instance is built, before the test overrides it, and restored after each
     * test.
     */
    private final boolean platform = BuildConfigApp.INSTANCE.getIS_NEW_PLAT();

    @Before
    public void translations() {
        TranslationsPrefService.INSTANCE.with(RuntimeEnvironment.getApplication());
    }

    @After
    public void restore() {
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(platform);
    }

    /**
     * Both API proxies write to the same request list, so the test sees every history request in
     * call order, whichever API the repository picks.
     */
    @SuppressWarnings("unchecked")
    private static <T> T api(Class<T> type, List<Object> requests) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("getPaymentRequests")) {
                requests.add(args[0]);
                // A reply with code 0 and no data; the call only has to complete, and no rows are
                // needed.
                return new ResponseData<>(0, null, null, null, null);
            }
            // Any other method throws, which shows that the history path calls only
            // getPaymentRequests.
            throw new UnsupportedOperationException(method.getName());
        });
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void universalHistoryAsksForTheFiltersDateRange() throws Exception {
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(false);
        List<Object> requests = new ArrayList<>();
        PaymentRepositoryImpl repository = new PaymentRepositoryImpl(api(PaymentApi.class, requests),
                api(PaymentHistoryApi.class, requests));
        // GregorianCalendar months are zero-based, so 0 is the first month. The two calendars are
        // the first and last day of that month, and withdrawals of all kinds are included.
        PaymentFilterParams filter = new PaymentFilterParams(PaymentHistoryType.Withdrawal, FilterDateType.CustomRange,
                new GregorianCalendar(2024, 0, 1), new GregorianCalendar(2024, 0, 31), WithdrawalType.ALL);

        Pager<Integer, Object> pager = (Pager<Integer, Object>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getPaymentHistory(filter, continuation));
        PagingData<Object> data = (PagingData<Object>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(pager.getFlow(), continuation));
        // The presenter's event hook discards every event; collecting is needed only to make the
        // first page load.
        PagingDataPresenter<Object> presenter = new PagingDataPresenter<Object>(EmptyCoroutineContext.INSTANCE, null) {
            @Override
            public Object presentPagingDataEvent(androidx.paging.PagingDataEvent<Object> event, kotlin.coroutines.Continuation<Unit> continuation) {
                return Unit.INSTANCE;
            }
        };
        // withTimeoutOrNull stops the collection after 500 ms and returns null instead of
        // throwing. The raw Continuation cast lets the lambda's continuation pass to collectFrom.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                TimeoutKt.withTimeoutOrNull(500, (inner, c) -> presenter.collectFrom(data, (kotlin.coroutines.Continuation) c), continuation));

        PaymentHistoryRequest first = (PaymentHistoryRequest) requests.get(0);
        // If both ends were formatted to the same text, the two equality checks below would also
        // pass with the fields swapped; this line rules that out.
        assertNotEquals(filter.formatFromDate(), filter.formatToDate());
        assertEquals(filter.formatFromDate(), first.getCreatedFrom());
        assertEquals(filter.formatToDate(), first.getCreatedBefore());
        // The history type goes out as the enum's ordinal, and a skipCount of 0 marks the first
        // page.
        assertEquals(PaymentHistoryType.Withdrawal.ordinal(), first.getType());
        assertEquals(0, first.getSkipCount());
    }
}
