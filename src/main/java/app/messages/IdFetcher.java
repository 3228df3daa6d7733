/*
 * Contract returning a Flow of message item lists looked up by string id.
 */
package app.messages;

import com.selvetia.casino.domain.entity.messaging.MessageItemEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface IdFetcher {
    Flow<List<MessageItemEntity>> fetchById(String id);
}
