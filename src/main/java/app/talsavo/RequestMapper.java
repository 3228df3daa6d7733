/*
 * Contract that maps a BasePayload to a raw, untyped coroutine Flow.
 */
package app.talsavo;

import kotlinx.coroutines.flow.Flow;

import com.selvetia.app.model.rest.data.request.BasePayload;

public interface RequestMapper {
    Flow map(BasePayload basePayload);
}
