package ru.fenranor.lingo.game.game;

import java.util.List;

import retrofit2.http.GET;

import ru.fenranor.lingo.game.game.model.Result;
import ru.fenranor.lingo.game.game.model.User;

import rx.Observable;

/**
 * Game server's REST side: the players online now.
 */
public interface GameService {
    /**
     * This is a relative path, resolved against the Retrofit base URL of the service.
     */
    @GET("available")
    Observable<Result<List<User>>> available();
}
