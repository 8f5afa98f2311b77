package ru.fenranor.lingo.app.api.server;

import java.util.List;

import retrofit2.http.GET;

import ru.fenranor.lingo.app.api.models.Languages;

import rx.Observable;

/**
 * Language titles from the data host.
 */
public interface LanguagesService {
    /**
     * The path is relative and resolves against this service's base URL.
     */
    @GET("languages.json")
    Observable<List<Languages>> getLanguages();
}
