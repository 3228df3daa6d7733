package app.menu

import app.category.mapper.CategoryMapper
import app.ui.repository.RemoteRepository
import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SwitchingProvider(
    private val repository: RemoteRepository
) : AppComponent {
    override fun getArticlesByCategory(selectedCategory: String): Flow<Result<Any>> {
        return flow {
            /**
             *  Articles are only supported on the new platform.
             * */
            if (BuildConfigApp.IS_NEW_PLAT) {
                val networkResult = repository.fetchArticles()
                emit(
                    networkResult.fold(
                        onSuccess = { data ->
                            runCatching {
                                // runCatching turns a mapping exception into a failed Result, so
                                // it is emitted rather than ending the flow.
                                CategoryMapper.filterCategories(data, selectedCategory)
                            }
                        },
                        onFailure = { exception ->
                            Result.failure(exception)
                        }
                    )
                )
            } else {
                // Thrown inside the flow builder, so the failure reaches the collector on
                // collection, not the caller; it is not wrapped in a Result like fetch errors.
                throw NotSupportByCUException("Articles not supported by Centrivo Universal")
            }
        }
    }
}
