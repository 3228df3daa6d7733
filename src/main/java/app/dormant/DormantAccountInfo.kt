/*
 * Holds a dormant account's login, password and numeric account type.
 */
package app.dormant

data class DormantAccountInfo(
    val userLogin: String,
    val password: String,
    val dormantAccountType: Int,
)
