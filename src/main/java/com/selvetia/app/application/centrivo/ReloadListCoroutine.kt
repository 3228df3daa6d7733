package com.selvetia.app.application.centrivo

class ReloadListCoroutine(
    private val viewModel: RegistrationViewModel
) {
    suspend operator fun invoke() {
        val action = viewModel.currencyAction
        // An exception from execute leaves the currency list unchanged.
        val result = action.execute()
        viewModel.setCurrencyListFromModel(result)
    }
}
