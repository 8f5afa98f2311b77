/*
 * Dagger binding for ReminderService that creates the service with its no-argument constructor and
 * injects only its settings field. The Settings binding is requested from the linker in attach,
 * which must happen before get or injectMembers use it. It is listed in getDependencies under
 * members injection so that the graph checks it during validation.
 */
package ru.fenranor.lingo.app.service;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;

/**
 * Binding for ru.fenranor.lingo.app.service.ReminderService
 */
public final class ReminderService$$InjectAdapter extends Binding<ReminderService> implements Provider<ReminderService>, MembersInjector<ReminderService>
{
  private Binding<Settings> settings;

  // Constructor
  public ReminderService$$InjectAdapter()
  {
    super
    (
      "ru.fenranor.lingo.app.service.ReminderService",
      "members/ru.fenranor.lingo.app.service.ReminderService",
      false,
      ReminderService.class
    );
  }

  // Attach
  @Override public void attach(Linker linker)
  {
    settings = (Binding<Settings>) linker.requestBinding("ru.fenranor.lingo.Settings", ReminderService.class, getClass().getClassLoader());
  }

  // Get
  @Override public ReminderService get()
  {
    ReminderService result = new ReminderService();
    injectMembers(result);
    return result;
  }

  // Get dependencies
  @Override public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(settings);
  }

  @Override public void injectMembers(ReminderService object)
  {
    // Each injection takes the current instance from the Settings binding.
    object.settings = settings.get();
  }
}
