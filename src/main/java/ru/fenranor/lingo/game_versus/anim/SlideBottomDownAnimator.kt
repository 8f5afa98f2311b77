package ru.fenranor.lingo.game_versus.anim

import com.daimajia.androidanimations.library.sliders.SlideOutDownAnimator

/**
 * The bottom panel slides down out of the screen.
 */
class SlideBottomDownAnimator : SlideOutDownAnimator()
