package ru.fenranor.lingo.premium_remote_job.injection;

import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;

/**
 * Component for the premium remote job whose only required input is an AppComponent.
 */
public final class DaggerPremiumRemoteJobComponent {
  private DaggerPremiumRemoteJobComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder premiumRemoteJobModule(PremiumRemoteJobModule premiumRemoteJobModule) {
      Preconditions.checkNotNull(premiumRemoteJobModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
      Preconditions.checkNotNull(dBUserSourceImpl);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder preferencesUserSourceImpl(PreferencesUserSourceImpl preferencesUserSourceImpl) {
      Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder premiumLocalSourceImpl(PremiumLocalSourceImpl premiumLocalSourceImpl) {
      Preconditions.checkNotNull(premiumLocalSourceImpl);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder premiumRemoteSourceImpl(PremiumRemoteSourceImpl premiumRemoteSourceImpl) {
      Preconditions.checkNotNull(premiumRemoteSourceImpl);
      return this;
    }

    /**
     * Rejects null immediately, so a missing AppComponent fails here rather than at build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PremiumRemoteJobComponent build() {
      // Throws if appComponent was never set, since it is the one required dependency.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PremiumRemoteJobComponentImpl(appComponent);
    }
  }

  /**
   * Keeps no reference to the AppComponent it is given, so it exposes no bindings drawn from it.
   */
  private static final class PremiumRemoteJobComponentImpl implements PremiumRemoteJobComponent {
    /**
     * Self-reference kept for a shape shared by component implementations; it holds no state.
     */
    private final PremiumRemoteJobComponentImpl premiumRemoteJobComponentImpl = this;

    private PremiumRemoteJobComponentImpl(AppComponent appComponent) {
    }
  }
}
