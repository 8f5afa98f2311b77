/*
 * Dagger binding for DownloadReceiver that registers its provider and members keys unscoped.
 * attach resolves the Settings binding through the linker, and get or injectMembers fill the
 * receiver's settings field from it. attach must run before get or injectMembers, since the
 * settings binding is null until then.
 */
package ru.fenranor.lingo.app.receivers;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;

/**
 * Binding for ru.fenranor.lingo.app.receivers.DownloadReceiver
 */
public final class DownloadReceiver$$InjectAdapter extends Binding<DownloadReceiver> implements Provider<DownloadReceiver>, MembersInjector<DownloadReceiver>
{
  private Binding<Settings> settings;

  // Constructor
  public DownloadReceiver$$InjectAdapter()
  {
    super
    (
      "ru.fenranor.lingo.app.receivers.DownloadReceiver",
      "members/ru.fenranor.lingo.app.receivers.DownloadReceiver",
      false,
      DownloadReceiver.class
    );
  }

  // Attach
  @Override public void attach(Linker linker)
  {
    settings = (Binding<Settings>) linker.requestBinding("ru.fenranor.lingo.Settings", DownloadReceiver.class, getClass().getClassLoader());
  }

  // Get
  @Override public DownloadReceiver get()
  {
    DownloadReceiver result = new DownloadReceiver();
    injectMembers(result);
    return result;
  }

  // Get dependencies
  @Override public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings)
  {
    // Settings is reported only as a members-injection dependency, because the receiver is built
    // with its no-argument constructor.
    injectMembersBindings.add(settings);
  }

  @Override public void injectMembers(DownloadReceiver object)
  {
    object.settings = settings.get();
  }
}
