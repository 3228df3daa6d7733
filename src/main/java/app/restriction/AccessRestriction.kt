/*
 * Maps integer codes to restriction levels. fromValue returns None for null or unknown codes, so
 * fromValue(7) gives None.
 */
package app.restriction

enum class AccessRestriction(val value: Int) {
    None(0),
    FullBlock(1),
    Login(2),
    Registration(3),
    LoginAndRegistration(4);

    companion object {
        private val valueMap: Map<Int, AccessRestriction> = entries.associateBy { it.value }

        fun fromValue(value: Int?): AccessRestriction = valueMap[value] ?: None
    }
}
