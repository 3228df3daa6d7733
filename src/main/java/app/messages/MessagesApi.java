/*
 * Suspending contract: fetchMessages takes request parameters and resumes with a Flow of paged
 * message items rather than a list.
 */
package app.messages;

import androidx.paging.PagingData;

import com.selvetia.casino.domain.entity.messaging.MessageItemEntity;
import com.telbelia.universalapi.data.GetMessagesParams;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface MessagesApi {

    Object fetchMessages(GetMessagesParams data, Continuation<? super Flow<PagingData<MessageItemEntity>>> continuation);

}
