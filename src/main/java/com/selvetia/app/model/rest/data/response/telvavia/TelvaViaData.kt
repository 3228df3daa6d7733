package com.selvetia.app.model.rest.data.response.telvavia

import ag0.b0_2
import ag0.r0_2

class TelvaViaData {
    /**
     * Starts from null, since the type allows a missing promotion item.
     */
    var promotionInfoItem: b0_2<PromotionInfoItem?> = r0_2.a(null)
}
