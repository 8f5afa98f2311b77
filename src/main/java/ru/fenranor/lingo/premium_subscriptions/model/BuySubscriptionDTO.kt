package ru.fenranor.lingo.premium_subscriptions.model

/**
 * What a buy attempt found: whether someone is signed in and whether they already have premium.
 */
class BuySubscriptionDTO(val authorized: Boolean, val premium: Boolean)
