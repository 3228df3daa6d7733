/*
 * Result of PromotionInfoItem.getPromotionInfoType, naming which promotions an item holds.
 */
package com.selvetia.app.model.rest.data.response.telvavia

enum class PromotionInfoType {
    NONE,
    BORE_DRAW,
    GO_AHEAD,
    BOTH,
}
