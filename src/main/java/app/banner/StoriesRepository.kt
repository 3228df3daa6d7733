package app.banner

import com.selvetia.casino.domain.entity.story.StoryEntity
import com.selvetia.casino.domain.enums.LobbyType
import kotlinx.coroutines.flow.Flow

/**
 * The lobby's stories, with the ones the player has viewed and the slide each was left at.
 */
interface StoriesRepository {
    suspend fun fetchStories(lobby: LobbyType, id: Long): Flow<List<StoryEntity>>

    suspend fun addViewedStory(storyId: Long)

    suspend fun getStoryLastViewedIndexes(): Flow<Map<Long, Int>>

    suspend fun saveStoryViewedIndex(storyId: Long, index: Int)
}
