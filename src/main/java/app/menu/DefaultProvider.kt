/*
 * Produces the highlighted articles as a cold flow of Result. On the new platform it reads the
 * repository's fetchFirst and converts the entities with toNewsItems. On any other platform,
 * collecting the flow throws NotSupportByCUException instead of emitting.
 */
package app.menu

import app.article.entity.ArticleEntity
import app.article2.ArticleUiModel
import app.category.mapper.toNewsItems
import app.ui.repository.RemoteRepository
import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DefaultProvider(
    private val repository: RemoteRepository
) : GetHighlightedArticlesUseCase {

    override operator fun invoke(): Flow<Result<List<ArticleUiModel>>> {
        return flow {
            /**
             *  Articles are only supported on the new platform.
             * */
            if (BuildConfigApp.IS_NEW_PLAT) {
                @Suppress("UNCHECKED_CAST")
                val networkResult = repository.fetchFirst() as Result<List<ArticleEntity>>
                // Exactly one Result is emitted: a conversion error from toNewsItems is caught by
                // runCatching and becomes a failure, and a network failure keeps its original
                // exception.
                emit(
                    networkResult.fold(
                        onSuccess = { data ->
                            runCatching {
                                data.toNewsItems()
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
