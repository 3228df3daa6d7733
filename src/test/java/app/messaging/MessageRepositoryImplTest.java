/*
 * Tests MessageRepositoryImpl with IS_NEW_PLAT forced on and both of its APIs replaced by dynamic
 * proxies. MessagesApi either answers every call with HTTP 400 and body "refused", or throws on
 * any call, while ClientInboxApi always throws. The tests check that delete and mark actions fail
 * with an APIError carrying that body, that the unread count comes back as 0, that empty
 * selections complete without emitting, and how the mapper turns MessagesItem into
 * MessageItemEntity.
 */
package app.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import api2.MessagesApi;
import app.api2.ClientInboxApi;
import app.mapper.MessageMapperKt;
import app.messages.DeleteMessagesUseCase;
import app.messages.GetUnreadCountUseCase;
import app.messages.MarkMessagesUseCase;
import com.selvetia.casino.domain.entity.messaging.MessageItemEntity;
import com.selvetia.casino.domain.enums.messages.MessageSenderType;
import com.selvetia.casino.domain.enums.messages.MessageStatus;
import com.selvetia.data.configs.BuildConfigApp;
import com.telbelia.dynamicsapi.data.response.messages.MessagesItem;
import com.telbelia.dynamicsapi.exceptions.APIError;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.After;
import org.junit.Test;

/** The messages' rules on the new platform: refused calls fail the action, and the mapper reads states and threads. */
public class MessageRepositoryImplTest {

    /**
     * The flag is read when JUnit builds the test instance, which happens afresh for each test
     * method and before the test changes it, so the after-method can restore the true value.
     */
    private final boolean platform = BuildConfigApp.INSTANCE.getIS_NEW_PLAT();

    @After
    public void restore() {
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(platform);
    }

    /** A repository on the new platform whose back end refuses every call, or (refuse false) that no call may reach. */
    private static MessageRepositoryImpl repository(boolean refuse) {
        // The flag is forced on before the repository is built.
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(true);
        MessagesApi api = (MessagesApi) Proxy.newProxyInstance(MessagesApi.class.getClassLoader(), new Class<?>[]{MessagesApi.class},
                (proxy, method, args) -> {
                    // With refuse false, any call at all throws UnsupportedOperationException
                    // naming the method.
                    if (!refuse) throw new UnsupportedOperationException(method.getName());
                    // Retrofit's Response.error makes a non-successful 400 response whose body,
                    // "refused", is expected as the APIError message.
                    return Response.error(400, ResponseBody.create("refused", MediaType.parse("text/plain")));
                });
        ClientInboxApi client = (ClientInboxApi) Proxy.newProxyInstance(ClientInboxApi.class.getClassLoader(),
                new Class<?>[]{ClientInboxApi.class}, (proxy, method, args) -> {
                    // The paths under test are not expected to touch ClientInboxApi; any call
                    // throws.
                    throw new UnsupportedOperationException(method.getName());
                });
        return new MessageRepositoryImpl(api, client);
    }

    private static void assertRefused(Flow<?> action) throws InterruptedException {
        try {
            collect(action);
            // fail() throws an AssertionError, which is an Error and not an Exception, so the
            // catch below does not swallow it.
            fail("a refused call fails the action");
        } catch (Exception refused) {
            // Any other exception type fails this instanceof check.
            assertTrue(refused instanceof APIError);
            assertEquals("refused", refused.getMessage());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<?> collect(Flow<?> flow) throws InterruptedException {
        // toList is a suspend extension, so from Java it takes the flow, a fresh destination list
        // and the continuation; the raw casts bridge the wildcard Flow<?> type.
        return (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList((Flow) flow, new java.util.ArrayList<>(), (kotlin.coroutines.Continuation) continuation));
    }

    @Test
    public void refusedReadsAndDeletesFailAndARefusedCountReadsZero() throws Exception {
        MessageRepositoryImpl repository = repository(true);
        assertRefused(new DeleteMessagesUseCase(repository).fetchItems(Collections.singletonList("7"), false));
        assertRefused(new MarkMessagesUseCase(repository).fetchList(Collections.singletonList("7"), false));
        GetUnreadCountUseCase count = new GetUnreadCountUseCase(repository);
        // fetchStatus is a suspend function, and a refused count gives 0 rather than throwing.
        assertEquals(0, (int) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> count.fetchStatus(continuation)));
    }

    @Test
    public void anEmptySelectionAsksNothing() throws Exception {
        MessageRepositoryImpl repository = repository(false);
        // Against a back end that throws on any call, an empty selection still collects to an
        // empty list, so each action ends without emitting.
        assertTrue(collect(new DeleteMessagesUseCase(repository).fetchItems(Collections.emptyList(), false)).isEmpty());
        assertTrue(collect(new MarkMessagesUseCase(repository).fetchList(Collections.emptyList(), false)).isEmpty());
    }

    @Test
    public void theMapperReadsStatesSendersAndThreads() {
        // The reply is built first because the unread message takes it, inside a singleton list,
        // as its first constructor argument.
        MessagesItem reply = new MessagesItem(null, null, "Re: bonus", "2", 0, false, "Thanks", 1, 1, null, null, true, null, null);
        MessagesItem unread = new MessagesItem(Collections.singletonList(reply), null, "Bonus", "1", 1, true, "Hello", 2, null, null,
                null, false, null, null);

        MessageItemEntity thread = MessageMapperKt.toMessageItemEntity(unread);
        assertEquals("Bonus", thread.getTitle());
        assertEquals("Hello", thread.getBody());
        // Between the two items, the status is Unread versus Read and the sender is Admin versus
        // Client, taken from the differing constructor arguments.
        assertEquals(MessageStatus.Unread, thread.getMessageStatus());
        assertEquals(MessageSenderType.Admin, thread.getSenderType());
        assertTrue("a first message with replies heads a thread", thread.isParent());
        assertTrue(thread.getCanAnswer());

        MessageItemEntity answer = MessageMapperKt.toMessageItemEntity(reply);
        assertEquals(MessageStatus.Read, answer.getMessageStatus());
        assertEquals(MessageSenderType.Client, answer.getSenderType());
        assertFalse("a reply heads no thread", answer.isParent());
    }
}
