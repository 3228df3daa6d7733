package promotions2

import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import com.selvetia.casino.domain.entity.promotions.PromotionEntity

// Orders promotions by the position of their first known category; unknown ones go last.
internal class CategoryOrderComparator(
    private val categories: List<PromotionCategoryEntity>,
) : Comparator<PromotionEntity> {
    override fun compare(
        o1: PromotionEntity,
        o2: PromotionEntity,
    ): Int {
        // This takes the promotion's first matching category, not the lowest index. With
        // categories [A,B,C], promotion [C,A] gets 2.
        val o1Index = o1.categories.map { categories.indexOf(it) }.filter { it >= 0 }.firstOrNull() ?: Int.MAX_VALUE
        val o2Index = o2.categories.map { categories.indexOf(it) }.filter { it >= 0 }.firstOrNull() ?: Int.MAX_VALUE

        // compareValues avoids subtraction, which could overflow with MAX_VALUE.
        return compareValues(o1Index, o2Index)
    }
}
