/*
 * Holds the detail fields of one past complaint, including the filer's personal data, the attached
 * document and the reply channel.
 */
package complaints.model

data class ComplaintsHistoryDetailsEntity(
    val address: String,
    val birthDate: String,
    val category: String,
    val createdDate: String,
    val description: String,
    val documentNumber: String,
    val documentUrl: String,
    val email: String,
    val fullName: String,
    val originalFileName: String,
    val replyChannel: String,
)
