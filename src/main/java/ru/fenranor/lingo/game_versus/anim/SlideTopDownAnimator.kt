package ru.fenranor.lingo.game_versus.anim

import ru.fenranor.lingo.game.yoyo.SlideInDownAnimator

/**
 * The top panel slides down into place from above the screen.
 */
class SlideTopDownAnimator : SlideInDownAnimator()
