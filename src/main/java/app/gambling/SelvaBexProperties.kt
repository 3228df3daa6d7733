package app.gambling

/** Which of the gambling-limits prompt's bottom sheets is open: a limit's period or value chooser, or none. */
enum class SelvaBexProperties {
    None,
    DepositPeriod,
    DepositValue,
    BetPeriod,
    BetValue,
    LossPeriod,
    LossValue,
    TimePeriod,
    TimeValue,
}
