package ru.fenranor.lingo.game_versus.anim

/**
 * The timer circle pulses once per tick, at the scale the older versus view used.
 */
class PulseAnimator : ru.fenranor.lingo.game.yoyo.PulseAnimator(1.2f)
