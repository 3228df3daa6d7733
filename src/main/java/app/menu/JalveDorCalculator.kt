package app.menu

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.map
import app.article.entity.ArticleEntity
import app.article2.ArticleUiModel
import app.category.mapper.toNewsItem
import app.ui.repository.RemoteRepository
import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class JalveDorCalculator(private val repository: RemoteRepository) : GetArticlesUseCase {

    override fun invoke(categoryUrl: String): Flow<PagingData<ArticleUiModel>> {
        /**
         *  Articles are only supported on the new platform.
         * */
        if (BuildConfigApp.IS_NEW_PLAT) {
            // Maps each page's items through toNewsItem while keeping the paging state intact.
            @Suppress("UNCHECKED_CAST")
            val pager = repository.createRequest(categoryUrl) as Pager<Int, Any>
            return pager.flow
                .map { pagingData ->
                    pagingData.map { newsDto -> (newsDto as ArticleEntity).toNewsItem() }
                }
        } else return flow {
            // Wrapped in flow so the exception surfaces when the paging flow is collected, not
            // when the use case is invoked.
            throw NotSupportByCUException("Articles not supported by Centrivo Universal")
        }
    }
}
