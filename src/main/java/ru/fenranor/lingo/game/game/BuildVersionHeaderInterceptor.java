/*
 * OkHttp interceptor that stamps every outgoing request with fixed build details, plus two values
 * read from the app settings.
 */
package ru.fenranor.lingo.game.game;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ru.fenranor.lingo.LingoApp;

public class BuildVersionHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // header() replaces any existing value of the same name. The settings are read on each
        // request, so the database time and updated flag are current when sent, while the method
        // and body pass through unchanged.
        Request request = originalRequest
                .newBuilder()
                .header("x-version-code", String.valueOf(254))
                .header("x-version-name", "5.6.3")
                .header("x-system", "Android")
                .header("x-package", "ru.fenranor.lingo")
                .header("x-flavor", "common")
                .header("x-database", Long.toString(LingoApp.getInstance().getSettings().getLastUpdateTime()))
                .header("x-updated", Integer.toString(LingoApp.getInstance().getSettings().isUpdated() ? 1 : 0))
                .header("x-debug", "false")
                .method(originalRequest.method(), originalRequest.body())
                .build();

        return chain.proceed(request);
    }

}
