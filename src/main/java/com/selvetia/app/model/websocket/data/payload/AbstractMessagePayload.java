/*
 * An abstract class with no fields or methods, so it adds no state or behaviour to a subclass.
 */
package com.selvetia.app.model.websocket.data.payload;

public abstract class AbstractMessagePayload {
}
