package app.menu

import app.category.mapper.NewsMapper
import app.ui.repository.RemoteRepository
import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DefaultProvider(
    private val repository: RemoteRepository
) : CaptureRequestConfigurator {

    override operator fun invoke(): Flow<Result<List<NewsItem>>> {
        return flow {
            /**
             *  Articles are only supported on the new platform.
             * */
            if (BuildConfigApp.IS_NEW_PLAT) {
                val networkResult = repository.fetchNews()
                emit(
                    networkResult.fold(
                        onSuccess = { data ->
                            runCatching {
                                // Mapping errors are caught and emitted as a failed Result, the
                                // same way fetch failures are.
                                NewsMapper.toNewsItems(data)
                            }
                        },
                        onFailure = { exception ->
                            Result.failure(exception)
                        }
                    )
                )
            } else {
                // Unlike fetch failures, this is thrown rather than emitted, so collectors get an
                // exception when IS_NEW_PLAT is false.
                throw NotSupportByCUException("Articles not supported by Centrivo Universal")
            }
        }
    }
}
