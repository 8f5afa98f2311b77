/*
 * Immutable record of a premium purchase: its time, product id and purchase token.
 */
package ru.fenranor.lingo.common.model

data class PremiumPurchaseDTO(val time: Long,  val productId: String, val purchaseToken: String)
