package com.selvetia.app.application.centrivo

class ReloadListCoroutine(
    private val viewModel: RegistrationViewModel
) {
    suspend operator fun invoke() {
        val action = viewModel.currencyAction
        // An exception from run leaves the currency list unchanged.
        val result = action.run()
        viewModel.setCurrencyListFromModel(result)
    }
}
