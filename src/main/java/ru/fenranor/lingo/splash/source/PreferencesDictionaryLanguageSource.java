package ru.fenranor.lingo.splash.source;

import kotlin.Unit;
import rx.Observable;

/**
 * Reactive access to the stored dictionary language. A Java interface, so that Kotlin callers can
 * read it both as properties (dictionaryId) and as getters (getDictionaryId()).
 */
public interface PreferencesDictionaryLanguageSource {

    /**
     * The boxed Integer reaches Kotlin as the platform type Int!, so nullability is not enforced.
     */
    Observable<Integer> getDictionaryId();

    Observable<String> getDictionaryCode();

    Observable<String> getDictionaryName();

    Observable<Unit> setDictionary(int langId);

}
