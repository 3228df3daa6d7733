package accountclosure

/** The reasonAction whose reasons Account/Reasons lists. */
enum class AccountClosureRequest(val closureReasonId: Int) {
    AccountClosureSite(1),
}
