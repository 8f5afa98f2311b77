package ru.fenranor.lingo.splash.source;

import java.util.List;

import ru.fenranor.lingo.app.dao.Languages;
import rx.Observable;

/**
 * The languages table. A Java interface: callers read it both as allLanguages and getAllLanguages().
 */
public interface DBLanguagesSource {
    /**
     * Kotlin sees these Java return types as platform types, so nullability is not checked at call
     * sites.
     */
    Observable<String> toISO3(Languages language);

    Observable<List<Languages>> getAllLanguages();

    Observable<Languages> getLanguageById(int id);
}
