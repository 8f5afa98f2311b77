/*
 * Produces a DBUserSource by handing a DBClient from the stored provider to the held
 * DBUserSourceImpl's provideDBUserSource. A null result is rejected by
 * Preconditions.checkNotNullFromProvides.
 */
package ru.fenranor.lingo.sign_in.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.greendao.DBClient;

public final class DBUserSourceImpl_ProvideDBUserSourceFactory implements Factory<DBUserSource> {
    private final DBUserSourceImpl module;

    private final Provider<DBClient> clientProvider;

    public DBUserSourceImpl_ProvideDBUserSourceFactory(
            DBUserSourceImpl module,
            Provider<DBClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    /**
     * The DBClient is fetched anew on every call, and no source is kept here.
     */
    @Override
    public DBUserSource get() {
        return provideDBUserSource(module, clientProvider.get());
    }

    public static DBUserSourceImpl_ProvideDBUserSourceFactory create(
            DBUserSourceImpl module,
            Provider<DBClient> clientProvider) {
        return new DBUserSourceImpl_ProvideDBUserSourceFactory(module, clientProvider);
    }

    /**
     * The static form takes an already resolved client and does not touch the provider.
     */
    public static DBUserSource provideDBUserSource(DBUserSourceImpl instance, DBClient client) {
        return Preconditions.checkNotNullFromProvides(instance.provideDBUserSource(client));
    }
}
