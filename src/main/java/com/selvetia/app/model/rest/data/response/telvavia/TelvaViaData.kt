/*
 * Observable holder for the current PromotionInfoResponse; it starts as null until assigned.
 */
package com.selvetia.app.model.rest.data.response.telvavia

import kotlinx.coroutines.flow.MutableStateFlow

class TelvaViaData {
    var promotionInfoItem: MutableStateFlow<PromotionInfoResponse?> = MutableStateFlow(null)
}
