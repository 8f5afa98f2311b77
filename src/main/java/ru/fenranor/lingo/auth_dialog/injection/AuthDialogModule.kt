package ru.fenranor.lingo.auth_dialog.injection

import dagger.Module

/**
 * The auth dialog needs no bindings of its own.
 */
@Module
class AuthDialogModule
