/*
 * Four singleton outcomes that are also ViewStates, named by ViewState's toString.
 */
package app.serialization.descriptor

sealed class Outcome: ViewState() {
    object Success: Outcome()
    object Failure: Outcome()
    object Pending: Outcome()
    object Cancelled: Outcome()
}
