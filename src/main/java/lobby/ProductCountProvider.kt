/*
 * Turns upstream count lists into a live map of counts keyed by id, plus a total. Every upstream
 * emission becomes one map.
 */
package lobby

import app.casino.api.CategoryLocalSource
import app.casino.api.CategoryRepository
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProductCountProvider(
    private val _dynamicsProductRepository: CategoryRepository,
    private val _platUniversalProductRepository: CategoryLocalSource,
) : LobbyFlowProvider {
    // Key 0 holds the total count over all entries.
    override fun invoke(): Flow<Map<Long, Int>> {
        // IS_NEW_PLAT is read once, when invoke is called, so the source stays fixed for the
        // returned Flow.
        return if (BuildConfigApp.IS_NEW_PLAT) {
            _dynamicsProductRepository.observeCategoryCounts()
                .map { countItems ->
                    buildMap {
                        // associate keeps the last count for a repeated categoryId. The sum covers
                        // the deduplicated map, so {3 to 2, 5 to 4} yields 0 to 6. An incoming id
                        // 0 is counted in the sum and then overwritten, and an Int overflow wraps
                        // silently.
                        putAll(countItems.associate { it.categoryId to it.count })
                        set(0L, values.sum())
                    }
                }
        } else {
            _platUniversalProductRepository.getCategoryCountFlow()
                .map { countItems ->
                    buildMap {
                        // The same folding applies here, keyed by providerId with productCount as
                        // the value.
                        putAll(countItems.associate { it.providerId to it.productCount })
                        set(0L, values.sum())
                    }
                }
        }

    }
}
