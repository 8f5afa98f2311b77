/*
 * Dagger module supplying the versus screen's view-scoped objects, so each provider's result is
 * shared within one ViewScope component. It creates the slide and pulse animators, an accelerate
 * interpolator and a Glide-backed image handler built from the given context. It also supplies two
 * named animator listeners that switch the visibility of rootListener.root. It also pulls in the
 * bindings of ProfileBehaviorImpl.
 */
package ru.fenranor.lingo.game_versus.injection

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.nineoldandroids.animation.Animator
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.fenranor.lingo.common.clients.image.ImageHandler
import ru.fenranor.lingo.common.clients.image.glide.GlideHandler
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.view.behaviors.ProfileBehaviorImpl
import ru.fenranor.lingo.game_versus.anim.PulseAnimator
import ru.fenranor.lingo.game_versus.anim.SlideBottomDownAnimator
import ru.fenranor.lingo.game_versus.anim.SlideBottomUpAnimator
import ru.fenranor.lingo.game_versus.anim.SlideTopDownAnimator
import ru.fenranor.lingo.game_versus.anim.SlideTopUpAnimator

@Module(includes = [ProfileBehaviorImpl::class])
class GameVersusModule (val rootListener: RootListener, val context: Context) {
	@ViewScope
	@Provides
	fun provideBottomDownAnimator(): SlideBottomDownAnimator {
		return SlideBottomDownAnimator()
	}

	@ViewScope
	@Provides
	fun provideBottomUpAnimator(): SlideBottomUpAnimator {
		return SlideBottomUpAnimator()
	}

	@ViewScope
	@Provides
	@Named("hide_animator_listener")
	fun provideHideAnimatorListener(): Animator.AnimatorListener {
		// Hides the root only when the animation ends, so the view stays visible while it slides
		// away; a null root is skipped.
		return object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) {}

			override fun onAnimationEnd(animation: Animator) {
				val root = rootListener.root
				root?.visibility = View.INVISIBLE
			}

			override fun onAnimationCancel(animation: Animator) {

			}

			override fun onAnimationRepeat(animation: Animator) {

			}
		}
	}

	@ViewScope
	@Provides
	fun provideImageHandler(): ImageHandler {
		return GlideHandler(context)
	}

	@ViewScope
	@Provides
	fun provideInterpolator(): AccelerateInterpolator {
		// AccelerateInterpolator maps input t to t raised to twice the factor, so 0.5 gives t
		// itself, e.g. 0.4 in and 0.4 out.
		return AccelerateInterpolator(0.5f)
	}

	@ViewScope
	@Provides
	fun providePulseAnimator(): PulseAnimator {
		return PulseAnimator()
	}

	@ViewScope
	@Provides
	@Named("show_animator_listener")
	fun provideShowAnimatorListener(): Animator.AnimatorListener {
		// Shows the root as soon as the animation starts, so the view is visible for the whole
		// slide in; a null root is skipped.
		return object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) {
				val root = rootListener.root
				root?.visibility = View.VISIBLE
			}

			override fun onAnimationEnd(animation: Animator) {

			}

			override fun onAnimationCancel(animation: Animator) {

			}

			override fun onAnimationRepeat(animation: Animator) {

			}
		}
	}

	@ViewScope
	@Provides
	fun provideTopDownAnimator(): SlideTopDownAnimator {
		return SlideTopDownAnimator()
	}

	@ViewScope
	@Provides
	fun provideTopUpAnimator(): SlideTopUpAnimator {
		return SlideTopUpAnimator()
	}

}
