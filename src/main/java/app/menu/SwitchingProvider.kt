/*
 * Produces article categories filtered by the selected category as a cold flow of Result. On the
 * new platform it reads the repository's fetchThird and applies filterCategories. On any other
 * platform, collecting the flow throws NotSupportByCUException instead of emitting.
 */
package app.menu

import app.article.entity.ArticleCategoryEntity
import app.article2.ArticleCategoryUiModel
import app.category.mapper.filterCategories
import app.ui.repository.RemoteRepository
import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SwitchingProvider(
    private val repository: RemoteRepository
) : GetArticleCategoriesUseCase {
    override fun invoke(selectedCategory: String): Flow<Result<List<ArticleCategoryUiModel>>> {
        return flow {
            /**
             *  Articles are only supported on the new platform.
             * */
            if (BuildConfigApp.IS_NEW_PLAT) {
                @Suppress("UNCHECKED_CAST")
                val networkResult = repository.fetchThird() as Result<List<ArticleCategoryEntity>>
                // Exactly one Result is emitted: an exception thrown by filterCategories is caught
                // by runCatching and becomes a failure, and a network failure keeps its original
                // exception.
                emit(
                    networkResult.fold(
                        onSuccess = { data ->
                            runCatching {
                                data.filterCategories(selectedCategory)
                            }
                        },
                        onFailure = { exception ->
                            Result.failure(exception)
                        }
                    )
                )
            } else {
                throw NotSupportByCUException("Articles not supported by Centrivo Universal")
            }
        }
    }
}
