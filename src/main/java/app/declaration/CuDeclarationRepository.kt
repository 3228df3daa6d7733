/*
 * Implements DeclarationApi by delegating each call to ClientApi: totals come from
 * getClientAmlDataTotals, saving goes to saveClientAmlDeclaration, and the form comes from
 * getClientAmlData.
 */
package app.declaration

import app.api2.ClientApi
import com.telbelia.universalapi.data.request.player.declaration.CUGetDeclarationTotalsRequest
import com.telbelia.universalapi.data.request.player.declaration.CUSaveDeclarationRequest

class CuDeclarationRepository(private val cuClientService: ClientApi) : DeclarationApi {
    override suspend fun fetchDeclaration() = cuClientService.getClientAmlDataTotals()

    override suspend fun saveDeclaration(request: CUSaveDeclarationRequest) {
        cuClientService.saveClientAmlDeclaration(request)
    }

    /**
     * The form request is built with the default constructor, so no caller input shapes it.
     */
    override suspend fun fetchDeclarationForm() =
        cuClientService.getClientAmlData(CUGetDeclarationTotalsRequest())
}
