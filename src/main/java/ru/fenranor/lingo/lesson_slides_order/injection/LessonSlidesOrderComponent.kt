/*
 * Dagger component for the slide order screen: it takes app-wide bindings from AppComponent and
 * the order source module, and injects them into LessonSlidesOrderActivity under ViewScope.
 */
package ru.fenranor.lingo.lesson_slides_order.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderActivity
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [LessonSlidesOrderModule::class, PreferencesSlidesOrderSourceImpl::class])
interface LessonSlidesOrderComponent {
    fun inject(activity: LessonSlidesOrderActivity)
}
