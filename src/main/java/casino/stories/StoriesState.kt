package casino.stories

import com.selvetia.casino.domain.entity.story.StoryEntity
import state.UiState

/**
 * The stories of a lobby page; empty, idle and without error until they load.
 */
data class StoriesState(
    val stories: List<StoryEntity> = emptyList(),
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
