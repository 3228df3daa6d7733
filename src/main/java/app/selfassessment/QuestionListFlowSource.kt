/*
 * Provides the self-assessment questions as a flow that, once collected, checks the platform flag,
 * fetches the questions and emits them mapped to domain entities.
 */
package app.selfassessment

import app.game.GameService
import app.mapping.SelfAssessmentQuestionMapper
import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import data.selfassessment.SelfAssessmentQuestionEntity
import usecase.GetSelfAssessmentQuizUseCase

internal class QuestionListFlowSource(
    private val repository: GameService
) : GetSelfAssessmentQuizUseCase {
    override operator fun invoke():
            Flow<List<SelfAssessmentQuestionEntity>> = flow {
        // This runs at collection, not at invoke, so the collector receives the exception.
        if (!BuildConfigApp.IS_NEW_PLAT)
            throw NotSupportByCUException()

        val response = repository.getSelfAssessment().questions

        // Convert from data layer object (dto) to domain layer object (entity)
        val domainObject =
            response?.let { SelfAssessmentQuestionMapper().mapAll(it) }

        // Null questions emit an empty list rather than failing.
        emit(domainObject ?: emptyList())
    }
}
