package app.kyc

import java.io.File
import kotlinx.coroutines.flow.Flow

/** Uploads the files of one KYC document of the given type and, on the CD platform, option. */
interface DocumentUploadQuery {
    operator fun invoke(files: List<File>, typeId: Int, optionId: Int = 0): Flow<*>
}
