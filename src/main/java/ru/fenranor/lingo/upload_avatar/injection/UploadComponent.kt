/*
 * Dagger component for the avatar upload screen that injects UploadFragment from AppComponent's
 * exposed bindings and six modules. These include the file, uri-copy, avatar preference and Glide
 * image cache sources.
 */
package ru.fenranor.lingo.upload_avatar.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.splash.source.ClearImageCacheSourceGlideImpl
import ru.fenranor.lingo.upload_avatar.source.FileFromUriSourceImpl
import ru.fenranor.lingo.upload_avatar.source.FileSourceImpl
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSourceImpl
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSourceImpl
import ru.fenranor.lingo.upload_avatar.view.UploadFragment

/**
 * The ViewScope here has to match the scope on UploadModule's provideContext, or Dagger rejects
 * the graph.
 */
@ViewScope
@Component(dependencies = [AppComponent::class], modules = [UploadModule::class, FileSourceImpl::class,
    FileFromUriSourceImpl::class, PreferencesAvatarLocalNameSourceImpl::class,
    PreferencesAvatarUploadTimeSourceImpl::class, ClearImageCacheSourceGlideImpl::class])
interface UploadComponent {
    fun inject(uploadFragment: UploadFragment)
}
