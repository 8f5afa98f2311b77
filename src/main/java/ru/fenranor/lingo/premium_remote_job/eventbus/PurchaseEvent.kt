package ru.fenranor.lingo.premium_remote_job.eventbus

/**
 * A purchase was acknowledged and premium recorded; screens reload what premium unlocks.
 */
class PurchaseEvent
