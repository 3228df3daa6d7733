/*
 * Converts a self-assessment quiz question response into SelfAssessmentQuestionEntity, keeping the
 * id and replacing a null question text with an empty string.
 */
package app.mapping

import app.mapper.Mapper
import com.telbelia.dynamicsapi.data.response.player.selfassessment.CDSelfAssessmentQuizResponse
import data.selfassessment.SelfAssessmentQuestionEntity

class SelfAssessmentQuestionMapper : Mapper<CDSelfAssessmentQuizResponse.Question, SelfAssessmentQuestionEntity> {

    override fun map(from: CDSelfAssessmentQuizResponse.Question): SelfAssessmentQuestionEntity {
        return from.toQuestionEntity()
    }

    private fun CDSelfAssessmentQuizResponse.Question.toQuestionEntity(): SelfAssessmentQuestionEntity {
        return SelfAssessmentQuestionEntity(
            id = this.id,
            question = this.question.orEmpty(),
            answers = this.answers?.map {
                // Answers keep their order and value; a null answer text becomes empty, and a null
                // answers list yields an empty list.
                SelfAssessmentQuestionEntity.AnswerEntity(
                    answer = it.answer.orEmpty(),
                    value = it.value
                )
            } ?: emptyList()
        )
    }
}
