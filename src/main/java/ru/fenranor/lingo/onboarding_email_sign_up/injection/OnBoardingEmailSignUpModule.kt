package ru.fenranor.lingo.onboarding_email_sign_up.injection

import dagger.Module

/**
 * The e-mail sign-up screen needs nothing beyond its sources.
 */
@Module
class OnBoardingEmailSignUpModule
