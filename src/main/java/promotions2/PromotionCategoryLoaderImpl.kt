/*
 * Loads promotion categories from one of two repositories, chosen by build flags. New-platform and
 * builder builds map the casino data categories and prepend an "all categories" entry with id 0.
 * Other builds fetch categories by stored language, with no such entry.
 */
package promotions2

import app.mapping.PromotionCategoryMapper
import app.mapping.PromotionCategoryMapper2
import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import promotion.data.CasinoDataRepository
import promotion.data.CuPromotionsRepository
import unnamed.AllCategoriesIdProvider

class PromotionCategoryLoaderImpl(
    private val cdRepository: CasinoDataRepository,
    private val cuRepository: CuPromotionsRepository,
    private val sharedPrefs: SharedPrefs,
) : PromotionCategoryLoader {

    override suspend fun load(): List<PromotionCategoryEntity> {
        // Either flag being set selects the casino data source.
        return if (BuildConfigApp.IS_NEW_PLAT || BuildConfigApp.IS_BUILDER) fetchCategories()
        else fetchCuCategories()
    }

    private suspend fun fetchCategories(): List<PromotionCategoryEntity> {
        val categories = cdRepository.getPromotionCategories()
        val listCategories = PromotionCategoryMapper().mapAll(categories)
        // The "all categories" entry always comes first
        return listOf(PromotionCategoryEntity(name = AllCategoriesIdProvider.get(), id = 0L)) + listCategories
    }

    /**
     * The same language code is used for the request and the mapper.
     */
    private suspend fun fetchCuCategories(): List<PromotionCategoryEntity> {
        val language = sharedPrefs.languageCode
        val response = cuRepository.getCategories(language)
        // Null response data gives an empty list.
        return response.data?.let { PromotionCategoryMapper2(language).mapAll(it) }.orEmpty()
    }
}
