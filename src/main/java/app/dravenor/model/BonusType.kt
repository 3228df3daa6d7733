/*
 * Maps integer codes to bonus types; fromCode returns Real for a null code or any unmapped code,
 * such as 0.
 */
package app.dravenor.model

enum class BonusType(val code: Int) {
    Real(1),
    Bonus(2),
    Tournament(3),
    CashBack(4);

    companion object {
        private val byCode = entries.associateBy { it.code }

        fun fromCode(id: Int?): BonusType {
            return id?.let { BonusType.byCode[it] } ?: BonusType.Real
        }
    }
}
