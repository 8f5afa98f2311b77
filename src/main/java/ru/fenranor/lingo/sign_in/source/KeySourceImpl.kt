package ru.fenranor.lingo.sign_in.source

import dagger.Module
import dagger.Provides
import java.util.Random
import ru.fenranor.lingo.Utils
import rx.Observable

@Module
class KeySourceImpl {

    /**
     * A fresh random key per request, signed the way REST.Login.setUser signs its upload.
     */
    @Provides
    fun provideKeySource(): KeySource = object : KeySource {
        // fromCallable defers the work, so every subscription draws a new number instead of
        // reusing an earlier one.
        override fun getKeys(): Observable<Pair<String, String>> = Observable.fromCallable {
            // nextInt can be negative, so the key may carry a minus sign, e.g. "-42" rather than
            // "42".
            val randKey = Random().nextInt().toString()
            // The second half is the MD5 of the exact key text, sign included, with a fixed suffix
            // appended.
            Pair(randKey, Utils.md5(randKey + "<API_SALT_PLACEHOLDER>"))
        }
    }
}
