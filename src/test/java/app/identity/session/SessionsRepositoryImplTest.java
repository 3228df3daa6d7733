/*
 * Checks how SessionsRepositoryImpl builds the security history from each platform's login
 * records, with IS_NEW_PLAT choosing which API is used. Each API is a dynamic proxy that answers
 * one named method and throws on any other, so passing the name none means that API must not be
 * called. The default zone is GMT during the tests, so the shown times match the server's. Both
 * the zone and the platform flag are saved and restored around each test.
 */
package app.identity.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import api2.SessionsApi;
import app.api2.ClientApi;
import com.selvetia.casino.domain.enums.DeviceType;
import com.selvetia.data.configs.BuildConfigApp;
import com.telbelia.dynamicsapi.data.response.security.CountryItem;
import com.telbelia.dynamicsapi.data.response.security.SecurityResponseItem;
import com.telbelia.dynamicsapi.data.response.security.SecurityResponsePlatItem;
import com.telbelia.universalapi.data.response.base.ResponseData;
import security.SecurityLogEntity;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The security history: each platform's login records listed with their device, address, dates and country. */
public class SessionsRepositoryImplTest {

    private final boolean platform = BuildConfigApp.INSTANCE.getIS_NEW_PLAT();
    private TimeZone zone;

    /** An API whose single named call answers with the given reply. */
    @SuppressWarnings("unchecked")
    private static <T> T api(Class<T> type, String call, Object reply) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Any method other than the named one throws, so an unexpected call fails the test.
            if (method.getName().equals(call)) return reply;
            throw new UnsupportedOperationException(method.getName());
        });
    }

    /**
     * Builds a repository over the two APIs and runs its suspend fetchSessionToken to completion.
     * It returns the list, which is null when the reply fails.
     */
    private static List<SecurityLogEntity> history(SessionsApi sessions, ClientApi client) throws InterruptedException {
        SessionsRepositoryImpl repository = new SessionsRepositoryImpl(sessions, client);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.fetchSessionToken(continuation));
    }

    /** Server times are GMT; the list shows them in the device's zone, here GMT too. */
    @Before
    public void gmtDevice() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(platform);
    }

    @Test
    public void universalPlatformShowsLoginToLogoutOrTheLoginAlone() throws Exception {
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(false);
        // Two records. The first has an address, a country, a login and a logout; the second has
        // no address, country or logout. Device codes 2 and 1 map to mobile and desktop.
        ClientApi client = api(ClientApi.class, "getClientLastTenLoginIp", new ResponseData<>(0, null, Arrays.asList(
                new SecurityResponsePlatItem("10.0.0.1", 2, "Chrome", "Ghana", "3/5/2024 1:07:09 PM", "3/5/2024 2:30:00 PM"),
                new SecurityResponsePlatItem(null, 1, "Firefox", null, "3/6/2024 9:15:00 AM", null)), null, null));

        // With a logout, the dates read login - logout; without one, only the login shows. A null
        // address or country becomes empty text, and 1:07:09 PM shows as 13:07 with the seconds
        // dropped.
        assertEquals(Arrays.asList(
                new SecurityLogEntity(DeviceType.MOBILE, "10.0.0.1", "05.03.24 13:07 - 05.03.24 14:30", "Ghana"),
                new SecurityLogEntity(DeviceType.DESKTOP, "", "06.03.24 09:15", "")),
                history(api(SessionsApi.class, "none", null), client));

        // A reply with a non-zero code and no data gives null rather than an empty list.
        assertNull(history(api(SessionsApi.class, "none", null),
                api(ClientApi.class, "getClientLastTenLoginIp", new ResponseData<>(1, "denied", null, null, null))));
    }

    @Test
    public void dynamicsPlatformShowsLoginTimeAndCountryNameAndNothingOnAFailedReply() throws Exception {
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(true);
        // The dynamics record carries a country object and an ISO time, and its device code 7 maps
        // to UNKNOWN.
        SessionsApi sessions = api(SessionsApi.class, "getSecurityHistory", Response.success(Collections.singletonList(
                new SecurityResponseItem(new CountryItem("GH", "Ghana", 83), "10.0.0.2", 7, "Safari", "2024-03-05T13:07:09.000Z"))));

        // Only the country's name is kept, and only the login time is shown.
        assertEquals(Collections.singletonList(
                new SecurityLogEntity(DeviceType.UNKNOWN, "10.0.0.2", "05.03.24 13:07", "Ghana")),
                history(sessions, api(ClientApi.class, "none", null)));

        // An HTTP 500 response also gives null.
        SessionsApi failing = api(SessionsApi.class, "getSecurityHistory",
                Response.error(500, ResponseBody.create("boom", (MediaType) null)));
        assertNull(history(failing, api(ClientApi.class, "none", null)));
    }
}
