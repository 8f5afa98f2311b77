/*
 * Wraps SettingsModule's provideContext in a Dagger Factory so the settings component can use it
 * as a Provider. Each get() calls the module again and throws if it returns null; caching comes
 * from the DoubleCheck wrapper around it.
 */
package ru.fenranor.lingo.settings.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideContextFactory implements Factory<Context> {
    private final SettingsModule module;

    public SettingsModule_ProvideContextFactory(SettingsModule module) {
        this.module = module;
    }

    public static SettingsModule_ProvideContextFactory create(SettingsModule module) {
        return new SettingsModule_ProvideContextFactory(module);
    }

    public static Context provideContext(SettingsModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideContext());
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
