/*
 * Dagger component that fills both UploadJobService and UploadWorker from one graph. The graph is
 * AppComponent's bindings plus the avatar upload, user preferences, dictionary language, language
 * database and user database modules.
 */
package ru.fenranor.lingo.upload_job.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl
import ru.fenranor.lingo.upload_avatar.source.UploadUserAvatarSourceImpl
import ru.fenranor.lingo.upload_job.UploadJobService
import ru.fenranor.lingo.upload_job.UploadWorker

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [UploadJobModule::class, UploadUserAvatarSourceImpl::class,
    PreferencesUserSourceImpl::class, PreferencesDictionaryLanguageSourceImpl::class, DBLanguagesSourceImpl::class,
    DBUserSourceImpl::class])
interface UploadJobComponent {
    /**
     * The overload is picked by the argument's static type, so callers must pass the concrete
     * class.
     */
    fun inject(uploadJobService: UploadJobService)

    fun inject(uploadWorker: UploadWorker)
}
