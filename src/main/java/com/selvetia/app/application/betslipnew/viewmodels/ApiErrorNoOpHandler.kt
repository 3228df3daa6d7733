/*
 * Extension on the view model with an empty body, so calling it changes nothing.
 */
package com.selvetia.app.application.betslipnew.viewmodels

private fun JalvedorMainViewModel.ApiErrorNoOpHandler() {}
