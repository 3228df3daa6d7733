package app.talsavo;

import ag0.g_2;

import com.selvetia.app.model.rest.data.request.BasePayload;

/**
 * Single abstract method, so a lambda or method reference can implement it.
 */
public interface RequestMapper {
    g_2 map(BasePayload basePayload);
}
