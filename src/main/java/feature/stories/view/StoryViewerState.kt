package feature.stories.view

import com.selvetia.casino.domain.entity.story.StoryEntity

/**
 * currentStoryIndex becomes the pager's initialPage.
 */
data class StoryViewerState(
    val stories: List<StoryEntity>,
    /** Index of the story shown first. */
    val currentStoryIndex: Int,
)
