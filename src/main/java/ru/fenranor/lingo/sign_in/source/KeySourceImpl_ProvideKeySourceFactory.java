/*
 * Produces a KeySource from the held KeySourceImpl's provideKeySource(), which needs no client. A
 * null result is rejected by Preconditions.checkNotNullFromProvides.
 */
package ru.fenranor.lingo.sign_in.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeySourceImpl_ProvideKeySourceFactory implements Factory<KeySource> {
    private final KeySourceImpl module;

    public KeySourceImpl_ProvideKeySourceFactory(KeySourceImpl module) {
        this.module = module;
    }

    /**
     * Nothing is cached, so each call asks the module again.
     */
    @Override
    public KeySource get() {
        return provideKeySource(module);
    }

    public static KeySourceImpl_ProvideKeySourceFactory create(KeySourceImpl module) {
        return new KeySourceImpl_ProvideKeySourceFactory(module);
    }

    public static KeySource provideKeySource(KeySourceImpl instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideKeySource());
    }
}
