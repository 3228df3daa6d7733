package app.mapping

import app.mapper.Mapper
import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import com.telbelia.universalapi.data.response.promotion.CUPromotionCategoryResponse

/** Maps a universal (CU) promotion category, named in [language] where it has that translation. */
class PromotionCategoryMapper2(private val language: String) : Mapper<CUPromotionCategoryResponse, PromotionCategoryEntity> {

    override fun map(from: CUPromotionCategoryResponse) = PromotionCategoryEntity(
        name = from.translations.firstOrNull { it.languageCode.equals(language, ignoreCase = true) }?.name
            ?: from.typeName.orEmpty(),
        id = from.categoryId ?: -1,
    )
}
