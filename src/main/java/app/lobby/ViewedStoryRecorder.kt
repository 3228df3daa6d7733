/*
 * Marks the given story id as viewed in the stories repository.
 */
package app.lobby

import app.banner.StoriesRepository

class ViewedStoryRecorder(
    private val repository: StoriesRepository,
) : IdFetcher {
    override suspend fun fetchById(id: Long) {
        repository.addViewedStory(id)
    }
}
