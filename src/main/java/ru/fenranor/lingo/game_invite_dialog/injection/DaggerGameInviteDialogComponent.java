/*
 * Assembles the objects the invite dialog needs. A builder collects the module, an optional
 * ProfileBehaviorImpl and the app component, and build checks the required parts before creating
 * the component implementation. That implementation wires two cached providers in order, first the
 * image handler from the module and then the profile behavior that depends on it. inject writes
 * that behavior into a dialog. Each built component holds its own cached instances.
 */
package ru.fenranor.lingo.game_invite_dialog.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.image.ImageHandler;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehavior;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehaviorImpl;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehaviorImpl_ProvideBehaviorFactory;
import ru.fenranor.lingo.game_invite_dialog.GameInviteDialog;
import ru.fenranor.lingo.game_invite_dialog.GameInviteDialog_MembersInjector;

public final class DaggerGameInviteDialogComponent {

    private DaggerGameInviteDialogComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private GameInviteDialogModule gameInviteDialogModule;
        private ProfileBehaviorImpl profileBehaviorImpl;
        private AppComponent appComponent;

        private Builder() {
        }

        public GameInviteDialogComponent build() {
            // build throws if the module or the app component was never set. ProfileBehaviorImpl
            // alone is optional and is created with its no-argument constructor when absent.
            Preconditions.checkBuilderRequirement(gameInviteDialogModule, GameInviteDialogModule.class);
            if (profileBehaviorImpl == null) {
                this.profileBehaviorImpl = new ProfileBehaviorImpl();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new GameInviteDialogComponentImpl(gameInviteDialogModule, profileBehaviorImpl, appComponent);
        }

        public Builder gameInviteDialogModule(GameInviteDialogModule gameInviteDialogModule) {
            // The setters reject null at once, so a null argument fails at the setter rather than
            // later in build.
            this.gameInviteDialogModule = Preconditions.checkNotNull(gameInviteDialogModule);
            return this;
        }

        public Builder profileBehaviorImpl(ProfileBehaviorImpl profileBehaviorImpl) {
            this.profileBehaviorImpl = Preconditions.checkNotNull(profileBehaviorImpl);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static final class GameInviteDialogComponentImpl implements GameInviteDialogComponent {

        private final GameInviteDialogComponentImpl gameInviteDialogComponentImpl = this;
        private Provider<ImageHandler> provideImageHandlerProvider;
        private Provider<ProfileBehavior> provideBehaviorProvider;

        private GameInviteDialogComponentImpl(GameInviteDialogModule gameInviteDialogModuleParam, ProfileBehaviorImpl profileBehaviorImplParam, AppComponent appComponentParam) {
            initialize(gameInviteDialogModuleParam, profileBehaviorImplParam, appComponentParam);
        }

        private void initialize(final GameInviteDialogModule gameInviteDialogModuleParam, final ProfileBehaviorImpl profileBehaviorImplParam, final AppComponent appComponentParam) {
            // DoubleCheck makes the first get on this component create the value, and every later
            // get returns that same value. The image handler provider must be assigned first
            // because the behavior factory on the next line takes it as input.
            this.provideImageHandlerProvider = DoubleCheck.provider(GameInviteDialogModule_ProvideImageHandlerFactory.create(gameInviteDialogModuleParam));
            this.provideBehaviorProvider = DoubleCheck.provider(ProfileBehaviorImpl_ProvideBehaviorFactory.create(profileBehaviorImplParam, this.provideImageHandlerProvider));
        }

        private GameInviteDialog injectGameInviteDialog(GameInviteDialog instance) {
            // Every dialog injected by this component gets the same cached behavior.
            // GameInviteDialog builds a fresh component in each inject call, so in practice each
            // dialog gets its own.
            GameInviteDialog_MembersInjector.injectProfileBehavior(instance, this.provideBehaviorProvider.get());
            return instance;
        }

        @Override
        public void inject(GameInviteDialog fragment) {
            injectGameInviteDialog(fragment);
        }
    }
}
