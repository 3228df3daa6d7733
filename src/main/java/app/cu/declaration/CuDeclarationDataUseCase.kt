/*
 * Loads the user's declaration as a cold flow that emits once. It fetches the declaration form,
 * the partner's declaration config and the saved declaration one after another. It then maps them
 * into one DeclarationEntity.
 */
package app.cu.declaration

import app.declaration.DeclarationApi
import app.mapping.DeclarationMapper
import com.selvetia.common.exceptions.NotSupportByCDException
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import declaration.DeclarationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import partner.gdpr.CuPartnerRepository
import usecase.GetUserDeclarationsData

class CuDeclarationDataUseCase(
    private val cuPartnerRepository: CuPartnerRepository,
    private val cuDeclarationRepository: DeclarationApi,
    private val sharedPrefs: SharedPrefs,
) : GetUserDeclarationsData {

    override operator fun invoke(): Flow<DeclarationEntity> = flow {
        // On the new platform the flow fails at once, before any request is made.
        if (BuildConfigApp.IS_NEW_PLAT) throw NotSupportByCDException()
        val declarationFormResponse = cuDeclarationRepository.fetchDeclarationForm()
        val declarationConfigResponse = cuPartnerRepository.getDeclarationConfig()
        val declarationResponse = cuDeclarationRepository.fetchDeclaration()
        // A missing form, texts, source configs or options become empty lists. A null declaration
        // payload makes the non-null assertion throw, failing the flow.
        val declaration = DeclarationMapper(
            declarationFormResponse?.data?.entries.orEmpty(),
            declarationConfigResponse.data?.texts.orEmpty(),
            declarationConfigResponse.data?.sourceConfigs.orEmpty(),
            declarationConfigResponse.data?.sourceOptions.orEmpty(),
            sharedPrefs
        ).map(declarationResponse.data!!)
        emit(declaration)
    }
}
