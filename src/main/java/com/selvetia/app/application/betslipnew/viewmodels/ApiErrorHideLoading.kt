/*
 * Turns off the view model's loading state by calling setLoading with false.
 */
package com.selvetia.app.application.betslipnew.viewmodels

private fun JalvedorMainViewModel.ApiErrorHideLoading() {
    setLoading(false)
}
