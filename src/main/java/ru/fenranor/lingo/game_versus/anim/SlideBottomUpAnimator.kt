package ru.fenranor.lingo.game_versus.anim

import ru.fenranor.lingo.game.yoyo.SlideInUpAnimator

/**
 * The bottom panel slides up into place from below the screen.
 */
class SlideBottomUpAnimator : SlideInUpAnimator()
