package app.messages;

import com.selvetia.casino.domain.entity.messaging.MessageItemEntity;

import kotlinx.coroutines.flow.Flow;

import app.message.ComposeMessageData;

public interface ProfileFetcher {
    /**
     * Sends a composed message (or a reply) and emits the message created.
     */
    Flow<MessageItemEntity> fetch(ComposeMessageData data);
}
