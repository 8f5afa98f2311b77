/*
 * Pairs a premium purchase with the revenue it brought and the currency of that revenue.
 */
package ru.fenranor.lingo.common.model

data class PremiumPurchaseRevenueDTO(
    val purchaseDTO: PremiumPurchaseDTO,
    val revenue: Float,
    val currency: String
)
