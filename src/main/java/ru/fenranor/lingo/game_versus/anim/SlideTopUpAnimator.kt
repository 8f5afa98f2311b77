package ru.fenranor.lingo.game_versus.anim

import com.daimajia.androidanimations.library.sliders.SlideOutUpAnimator

/**
 * The top panel slides up out of the screen.
 */
class SlideTopUpAnimator : SlideOutUpAnimator()
