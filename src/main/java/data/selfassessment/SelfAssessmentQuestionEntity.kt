/*
 * Holds a question with its answer options; selectedAnswer is mutable and starts null.
 */
package data.selfassessment

data class SelfAssessmentQuestionEntity(
    val id: Long,
    val question: String,
    val answers: List<AnswerEntity>,
    var selectedAnswer: AnswerEntity? = null,
) {
    data class AnswerEntity(
        val answer: String,
        val value: Int
    )
}
