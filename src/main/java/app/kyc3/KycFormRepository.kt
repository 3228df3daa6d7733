package app.kyc3

/** The identity check's form: the URL of the verification form that the player fills in. */
interface KycFormRepository {
    suspend fun getAidFormUrl(): Result<String>
}
