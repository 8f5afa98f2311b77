package ru.fenranor.lingo.content_download.injection

import dagger.Module

/**
 * The receiver needs no bindings beyond the download id source.
 */
@Module
class ContentDownloadModule
