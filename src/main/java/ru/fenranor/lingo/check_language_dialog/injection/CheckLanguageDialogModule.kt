package ru.fenranor.lingo.check_language_dialog.injection

import dagger.Module

/**
 * The dialog needs no bindings of its own.
 */
@Module
class CheckLanguageDialogModule
