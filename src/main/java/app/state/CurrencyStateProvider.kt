/*
 * Exposes the shared CurrencyStateHolder to whatever implements this interface.
 */
package app.state

interface CurrencyStateProvider {
    val currencyState: CurrencyStateHolder
}
