/*
 * Saves a story's viewed index only when it advances: every map of last viewed indexes that the
 * repository emits is compared, and a larger index is written.
 */
package app.lobby

import app.banner.StoriesRepository
import app.util4.intOrZero
import kotlinx.coroutines.flow.FlowCollector

class StoryViewedIndexSaver(
    private val repository: StoriesRepository,
) : ItemFetcher {
    override suspend fun fetchItems(storyId: Long, index: Int) {
        repository.getStoryLastViewedIndexes().collect(ViewedIndexCollector(index, storyId, this))
    }

    private class ViewedIndexCollector(
        private val index: Int,
        private val storyId: Long,
        private val saver: StoryViewedIndexSaver,
    ) : FlowCollector<Map<Long, Int>> {
        override suspend fun emit(value: Map<Long, Int>) {
            saveIndexIfNewer(value)
        }

        private suspend fun saveIndexIfNewer(value: Map<Long, Int>) {
            // The comparison is strict: with a stored 2, index 3 is saved and index 2 is not.
            if (index > value[storyId].intOrZero()) {
                saver.repository.saveStoryViewedIndex(storyId, index)
            }
        }
    }
}
