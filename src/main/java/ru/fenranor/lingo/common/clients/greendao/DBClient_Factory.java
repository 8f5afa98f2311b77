/*
 * Dagger factory whose get builds a new DBClient on every call, while create hands out one shared
 * factory made lazily through the holder class.
 */
package ru.fenranor.lingo.common.clients.greendao;

import dagger.internal.Factory;

public final class DBClient_Factory implements Factory<DBClient> {
  public static DBClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DBClient newInstance() {
    return new DBClient();
  }

  @Override
  public DBClient get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final DBClient_Factory INSTANCE = new DBClient_Factory();
  }
}
