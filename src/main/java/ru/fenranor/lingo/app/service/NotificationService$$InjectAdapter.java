/*
 * Dagger binding that builds NotificationService with its no-argument constructor and fills its
 * settings field from the Settings binding. attach looks that binding up by key through the linker
 * and must run before get or injectMembers use it.
 */
package ru.fenranor.lingo.app.service;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;

/**
 * Binding for ru.fenranor.lingo.app.service.NotificationService
 */
public final class NotificationService$$InjectAdapter extends Binding<NotificationService> implements Provider<NotificationService>, MembersInjector<NotificationService>
{
  private Binding<Settings> settings;

  // Constructor
  public NotificationService$$InjectAdapter()
  {
    // The keys name the class for provision and for members injection, and false marks it
    // unscoped, so get returns a new instance on each call.
    super
    (
      "ru.fenranor.lingo.app.service.NotificationService",
      "members/ru.fenranor.lingo.app.service.NotificationService",
      false,
      NotificationService.class
    );
  }

  // Attach
  @Override public void attach(Linker linker)
  {
    settings = (Binding<Settings>) linker.requestBinding("ru.fenranor.lingo.Settings", NotificationService.class, getClass().getClassLoader());
  }

  // Get
  @Override public NotificationService get()
  {
    NotificationService result = new NotificationService();
    injectMembers(result);
    return result;
  }

  // Get dependencies
  @Override public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings)
  {
    // Listing settings here lets the graph validate it as a members-injection dependency.
    injectMembersBindings.add(settings);
  }

  @Override public void injectMembers(NotificationService object)
  {
    object.settings = settings.get();
  }
}
