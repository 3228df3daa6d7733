/*
 * Wraps one non-null Match; as a plain class, equality is identity.
 */
package com.selvetia.app.model.websocket.data.response

class MatchWrapper(val match: Match)
