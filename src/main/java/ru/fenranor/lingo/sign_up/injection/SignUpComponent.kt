/*
 * Declares the sign-up screen's injection graph. It depends on AppComponent for app-wide clients
 * and lists SignUpModule plus the source modules whose provider methods fill the graph; its single
 * entry point injects a SignUpActivity.
 */
package ru.fenranor.lingo.sign_up.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl
import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.sign_in.source.KeySourceImpl
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSourceImpl
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSourceImpl
import ru.fenranor.lingo.sign_up.SignUpActivity
import ru.fenranor.lingo.sign_up.source.CreateEMailUserSourceImpl
import ru.fenranor.lingo.splash.source.ApplyDBSourceImpl
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

/**
 * ViewScope makes each scoped binding live once per component instance. The listed modules other
 * than SignUpModule need no constructor arguments, since the builder accepts only SignUpModule and
 * AppComponent.
 */
@ViewScope
@Component(dependencies = [AppComponent::class], modules = [SignUpModule::class,
    PremiumLocalSourceImpl::class, PremiumRemoteSourceImpl::class, DBUserSourceImpl::class, KeySourceImpl::class,
    CreateEMailUserSourceImpl::class, UserEMailSocialSourceImpl::class, CreateSocialNetworkUserSourceImpl::class,
    LoginSocialNetworkUserSourceImpl::class, DBLanguagesSourceImpl::class, PreferencesUserSourceImpl::class,
    PreferencesUILanguageSourceImpl::class, PreferencesDictionaryLanguageSourceImpl::class,
    PreferencesSyncTimeSourceImpl::class, PreferencesSocialNetworkSourceImpl::class, ControllerUserSourceImpl::class,
    ApplyDBSourceImpl::class])
interface SignUpComponent {
    /**
     * Fills the activity's injected members. Calling it again on the same component hands over the
     * same scoped presenter and behaviors.
     */
    fun inject(activity: SignUpActivity)
}
