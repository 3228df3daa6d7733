/*
 * Maps a promotion category response to PromotionCategoryEntity, replacing a null name with an
 * empty string and turning the icon name into an icon through IconResolver, while the id is copied
 * as is.
 */
package app.mapping

import app.mapper.Mapper
import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import com.telbelia.dynamicsapi.data.response.casino.promotions.CDPromotionCategoriesResponse
import app.icons.IconResolver

class PromotionCategoryMapper : Mapper<CDPromotionCategoriesResponse, PromotionCategoryEntity> {

    override fun map(from: CDPromotionCategoriesResponse): PromotionCategoryEntity {
        return from.toPromotionCategory()
    }

    private fun CDPromotionCategoriesResponse.toPromotionCategory(): PromotionCategoryEntity {
        return PromotionCategoryEntity(
            name = this.name.orEmpty(),
            id = this.id,
            icon = IconResolver.resolve(this.iconName)
        )
    }
}
