/*
 * Declares the suspend calls for a client's declaration: fetching its totals, saving it and
 * fetching its form data. Callers must run them from a coroutine.
 */
package app.declaration

import com.telbelia.universalapi.data.request.player.declaration.CUSaveDeclarationRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.partner.declaration.CUClientDeclarationDataResponse
import com.telbelia.universalapi.data.response.partner.declaration.CUClientDeclarationTotalsResponse

interface DeclarationApi {
    /**
     * Returns the totals wrapped in ResponseData, which is not nullable.
     */
    suspend fun fetchDeclaration(): ResponseData<CUClientDeclarationTotalsResponse>

    /**
     * Returns nothing, so a caller learns of success only by the call completing.
     */
    suspend fun saveDeclaration(request: CUSaveDeclarationRequest)

    /**
     * Both the wrapper and its data are nullable, so callers must handle a missing response and a
     * response with no form.
     */
    suspend fun fetchDeclarationForm(): ResponseData<CUClientDeclarationDataResponse?>?
}
