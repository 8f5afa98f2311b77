/*
 * Supplies UpdateService to the Dagger 1 object graph, both by creating new instances and by
 * filling the settings field of existing ones. attach must run first, because it resolves the
 * Settings binding through the Linker; get and injectMembers read that binding and would fail on
 * the still-null field before then. getDependencies reports settings only as a members-injection
 * dependency, since construction takes no arguments.
 */
package ru.fenranor.lingo.app.service;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;

public final class UpdateService$$InjectAdapter extends Binding<UpdateService> implements Provider<UpdateService>, MembersInjector<UpdateService> {
  private Binding<Settings> settings;

  public UpdateService$$InjectAdapter() {
    super("ru.fenranor.lingo.app.service.UpdateService", "members/ru.fenranor.lingo.app.service.UpdateService", false, ru.fenranor.lingo.app.service.UpdateService.class);
  }

  @Override
  public void attach(Linker linker) {
    settings = (Binding<Settings>) linker.requestBinding("ru.fenranor.lingo.Settings", ru.fenranor.lingo.app.service.UpdateService.class, getClass().getClassLoader());
  }

  @Override
  public UpdateService get() {
    ru.fenranor.lingo.app.service.UpdateService result = new ru.fenranor.lingo.app.service.UpdateService();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(settings);
  }

  @Override
  public void injectMembers(UpdateService object) {
    object.settings = settings.get();
  }

}
