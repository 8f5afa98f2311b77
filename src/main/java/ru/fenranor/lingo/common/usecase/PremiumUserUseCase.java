package ru.fenranor.lingo.common.usecase;

import javax.inject.Inject;

import ru.fenranor.lingo.common.injection.ViewScope;
import ru.fenranor.lingo.common.model.PremiumUserDTO;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import rx.Observable;

/**
 * The current user as a premium check needs it. A Java class: callers read it both as user and
 * getUser().
 */
@ViewScope
public class PremiumUserUseCase {
    private final GetDBUserUseCase dbUserUseCase;

    @Inject
    public PremiumUserUseCase(GetDBUserUseCase dbUserUseCase) {
        this.dbUserUseCase = dbUserUseCase;
    }

    public Observable<PremiumUserDTO> getUser() {
        // One DTO per stored user, guest included; from Java the Kotlin mapper object is reached
        // through INSTANCE.
        return dbUserUseCase.getUser().map(PremiumUserDTOMapper.INSTANCE::invoke);
    }
}
