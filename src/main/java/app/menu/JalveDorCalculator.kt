package app.menu

import androidx.paging.PagingData
import androidx.paging.map
import app.category.mapper.NewsMapper
import app.ui.repository.RemoteRepository
import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class JalveDorCalculator(private val repository: RemoteRepository) : JalveDorSelection {

    override fun fetchCategory(categoryUrl: String): Flow<PagingData<Any>> {
        /**
         *  Articles are only supported on the new platform.
         * */
        if (BuildConfigApp.IS_NEW_PLAT) {
            // Maps each page's items through NewsMapper while keeping the paging state intact.
            return repository.createRequest(categoryUrl).flow
                .map { pagingData ->
                    pagingData.map { newsDto -> NewsMapper.toNewsItem(newsDto) }
                }
        } else return flow {
            // Wrapped in flow so the exception surfaces when the paging flow is collected, not
            // when fetchCategory is called.
            throw NotSupportByCUException("Articles not supported by Centrivo Universal")
        }
    }
}
