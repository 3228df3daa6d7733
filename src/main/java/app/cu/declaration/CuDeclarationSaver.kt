/*
 * Saves the user's chosen declaration sources. It flattens each chosen source item and its options
 * into request sources, sends them with the declaration id, and emits Unit once the save call
 * returns.
 */
package app.cu.declaration

import app.declaration.DeclarationApi
import com.selvetia.common.exceptions.NotSupportByCDException
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.universalapi.data.request.player.declaration.CUSaveDeclarationRequest
import declaration.DeclarationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import usecase.SaveUserDeclarationSources

class CuDeclarationSaver(
    private val cuDeclarationRepository: DeclarationApi,
) : SaveUserDeclarationSources {

    override fun save(
        declarationId: Long,
        chosenOptions: Map<DeclarationEntity.SourceItem, List<DeclarationEntity.SourceOption>>,
    ): Flow<Unit> = flow {
        if (BuildConfigApp.IS_NEW_PLAT) throw NotSupportByCDException()
        // Each chosen option becomes its own Source carrying its item's source type, so an item
        // with two chosen options gives two entries. An option without a sourceId is sent as -1.
        val sources = chosenOptions.flatMap { entry ->
            entry.value.map { option ->
                CUSaveDeclarationRequest.Source(
                    entry.key.source.type,
                    option.sourceId ?: -1,
                    option.customValue,
                )
            }
        }
        val mapperData = CUSaveDeclarationRequest(declarationId, sources)
        cuDeclarationRepository.saveDeclaration(mapperData)
        emit(Unit)
    }
}
