/*
 * Submits self-assessment answers and returns the result as a flow. On collection it checks the
 * platform flag, sends gender, quiz id and answer values to the game service, and emits the mapped
 * domain result once.
 */
package app.selfassessment

import app.game.GameService
import app.mapping.SelfAssessmentResultMapper
import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import app.settings.model.ChooserItemEntity
import data.selfassessment.SelfAssessmentResultEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import usecase.SubmitSelfAssessmentQuizAnswersUseCase

internal class ResultFlowSource(
    private val repository: GameService
) : SubmitSelfAssessmentQuizAnswersUseCase {
    override operator fun invoke(
        gender: ChooserItemEntity,
        id: Long,
        answersValue: List<Int>
    ): Flow<SelfAssessmentResultEntity> = flow {
        // This is evaluated only when the flow is collected, so on unsupported platforms the
        // collector gets the exception.
        if (!BuildConfigApp.IS_NEW_PLAT)
            throw NotSupportByCUException()

        val response = repository
            .submitSelfAssessment(gender, id, answersValue)

        // Convert from data layer object (dto) to domain layer object (entity)
        val domainObject =
            SelfAssessmentResultMapper().map(response)

        emit(domainObject)
    }
}
