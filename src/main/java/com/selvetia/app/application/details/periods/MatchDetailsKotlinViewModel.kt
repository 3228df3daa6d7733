/*
 * Declares a match-update view model whose constructor takes a FooterUseCase and keeps it as a
 * private field.
 */
package com.selvetia.app.application.details.periods

import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import com.selvetia.casino.domain.usecases.footer.FooterUseCase

class MatchDetailsKotlinViewModel(
    private val getInformationFooter: FooterUseCase
) : BaseMatchUpdateViewModel()
