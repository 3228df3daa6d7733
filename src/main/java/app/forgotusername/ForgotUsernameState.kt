package app.forgotusername

import com.selvetia.casino.domain.enums.FormInputType

/**
 * The forgot-username screen's form items, one pager page each, and the page it shows first.
 */
data class ForgotUsernameState(
    val items: List<FormInputType>,
    val initialPage: Int,
)
