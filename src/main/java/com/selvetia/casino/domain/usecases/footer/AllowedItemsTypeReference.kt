/*
 * Keeps the nullable List<LayoutMappingItemResponse?> type available at runtime for Jackson
 * deserialization despite generic erasure.
 */
package com.selvetia.casino.domain.usecases.footer

import com.fasterxml.jackson.core.type.TypeReference
import com.telbelia.dynamicsapi.data.response.control.LayoutMappingItemResponse

class AllowedItemsTypeReference : TypeReference<List<LayoutMappingItemResponse?>?>()
