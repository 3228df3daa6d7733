package app.network.source;

import static org.junit.Assert.assertEquals;

import app.network.request.PreMatchListAdapter;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvetia.app.api.remote.service.suspend.LorveBexService;
import com.selvetia.app.model.rest.data.response.ResponseData;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

import retrofit2.Response;

/** The top pre-match request, as the landing widget's PreMatchListAdapter sends it: execute(sportId, languageId, iso, markets). */
public class LorveBexRepositoryTest {

    @Test
    public void theSecondArgumentGoesOutAsTheLanguageId() throws Exception {
        AtomicReference<Object> sent = new AtomicReference<>();
        LorveBexService service = (LorveBexService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LorveBexService.class}, (p, m, a) -> {
                    sent.set(a[0]);
                    return Response.success(new ResponseData<>());
                });
        PreMatchListAdapter adapter = new PreMatchListAdapter(new LorveBexRepository(service));

        Flow<?> flow = (Flow<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> adapter.execute(1, 7, "gh", Arrays.asList(1, 2), c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.first(flow, c));

        JsonNode body = new ObjectMapper().valueToTree(sent.get());
        assertEquals(1, body.get("sportID").asInt());
        assertEquals(7, body.get("langID").asInt());
        assertEquals("GH", body.get("countryCode").asText());
        assertEquals("[1,2]", body.get("stakeTypes").toString());
    }
}
