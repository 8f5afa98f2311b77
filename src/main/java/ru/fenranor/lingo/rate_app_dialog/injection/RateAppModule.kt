package ru.fenranor.lingo.rate_app_dialog.injection

import dagger.Module

/**
 * The rate-app dialog needs no bindings beyond its poll source.
 */
@Module
class RateAppModule
