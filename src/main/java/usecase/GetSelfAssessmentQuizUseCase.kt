/*
 * Supplies the self-assessment quiz to collectors as a flow of question lists.
 */
package usecase

import data.selfassessment.SelfAssessmentQuestionEntity
import kotlinx.coroutines.flow.Flow

/** The self-assessment quiz's questions. */
interface GetSelfAssessmentQuizUseCase {
    operator fun invoke(): Flow<List<SelfAssessmentQuestionEntity>>
}
