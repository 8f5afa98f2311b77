package ru.fenranor.lingo.splash.source;

import kotlin.Unit;
import rx.Observable;

/**
 * The app's interface language. A Java interface: callers read it both as languageCode and
 * getLanguageCode().
 */
public interface PreferencesUILanguageSource {
    Observable<String> getLanguageCode();

    /**
     * The boxed Integer is seen from Kotlin as Int!, with unchecked nullability.
     */
    Observable<Integer> getLanguageId();

    Observable<String> getLanguageName();

    Observable<Unit> setLanguage(int langId);
}
