/*
 * Dagger component that injects the splash screen activity. It takes bindings exposed by the
 * application-wide component and adds the splash module together with the source implementation
 * classes listed as modules, which hold the premium, database, preference, unpacking, first-run,
 * image-cache and lesson-config sources.
 */
package ru.fenranor.lingo.splash.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumInAppSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSourceImpl
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.SplashScreenActivity
import ru.fenranor.lingo.splash.source.ApplyDBSourceImpl
import ru.fenranor.lingo.splash.source.ClearImageCacheSourceGlideImpl
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.FirstRunSourceImpl
import ru.fenranor.lingo.splash.source.InitDBSourceImpl
import ru.fenranor.lingo.splash.source.LessonConfigLocalSourceImpl
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl
import ru.fenranor.lingo.splash.source.SlidesCountSourceImpl
import ru.fenranor.lingo.splash.source.UnpackZipSourceImpl
import ru.fenranor.lingo.splash.source.UnpackZipStatusSourceImpl

/**
 * Marked with the view scope, so each scoped binding in these modules yields one instance per
 * component instance; bindings the splash classes need but cannot find here must come from the
 * application component's exposed methods.
 */
@ViewScope
@Component(
        dependencies = [AppComponent::class],
        modules = [
            SplashModule::class,

            PremiumLocalSourceImpl::class,
            PremiumRemoteSourceImpl::class,
            PremiumInAppSourceImpl::class,
            ControllerUserSourceImpl::class,
            ApplyDBSourceImpl::class,
            InitDBSourceImpl::class,
            DBLanguagesSourceImpl::class,
            DBUserSourceImpl::class,
            PreferencesDictionaryLanguageSourceImpl::class,
            PreferencesSyncTimeSourceImpl::class,
            PreferencesUserSourceImpl::class,
            PreferencesSocialNetworkSourceImpl::class,
            PreferencesUILanguageSourceImpl::class,
            PreferencesRemindSourceImpl::class,
            PreferencesUpdatedSourceImpl::class,
            PreferencesRemindSourceImpl::class,
            PreferencesUpdatedSourceImpl::class,
            UnpackZipSourceImpl::class,
            UnpackZipStatusSourceImpl::class,
            SlidesCountSourceImpl::class,
            FirstRunSourceImpl::class,
            OnBoardingPassedSourceImpl::class,

            ClearImageCacheSourceGlideImpl::class,
            LessonConfigLocalSourceImpl::class,
            LessonConfigRemoteSourceImpl::class
        ]
)
interface SplashComponent {
    /**
     * Fills the activity's injected members from this graph, so it must be called before the
     * activity uses any of them.
     */
    fun inject(activity: SplashScreenActivity)
}
