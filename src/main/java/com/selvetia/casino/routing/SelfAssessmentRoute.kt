/*
 * Lists the self-assessment flow's four destinations as singleton routes that pass only a route
 * string to BaseRoute, with no title or toolbar setting.
 */
package com.selvetia.casino.routing

sealed class SelfAssessmentRoute(
    route: String
) : BaseRoute(route) {

    data object Main : SelfAssessmentRoute(
        route = "SelfAssessmentMainScreen"
    )

    data object GendersList : SelfAssessmentRoute(
        route = "SelfAssessmentGendersListScreen"
    )

    data object QuizSheet : SelfAssessmentRoute(
        route = "QuizSheetScreen"
    )

    data object Result : SelfAssessmentRoute(
        route = "SelfAssessmentResultScreen"
    )
}
