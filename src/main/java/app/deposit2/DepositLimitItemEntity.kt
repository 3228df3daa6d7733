package app.deposit2

/**
 * Both fields are nullable, so callers must handle their absence.
 */
data class DepositLimitItemEntity(
    val message: String?,
    val depositLimitSetting: List<PlatDepositLimitEntity>?,
)
