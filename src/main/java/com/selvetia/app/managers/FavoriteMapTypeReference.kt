/*
 * Jackson type token for deserializing a nullable map with untyped keys and values.
 */
package com.selvetia.app.managers

import com.fasterxml.jackson.core.type.TypeReference

class FavoriteMapTypeReference internal constructor() :
    TypeReference<Map<Any, Any>?>()
