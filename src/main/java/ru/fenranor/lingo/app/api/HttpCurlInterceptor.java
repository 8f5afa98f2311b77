package ru.fenranor.lingo.app.api;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Logs every request as a curl command with its method, headers and URL; bodies, which may hold
 * e-mail addresses and passwords, are left out.
 */
public class HttpCurlInterceptor implements Interceptor {
    private static final String TAG = "HttpCurl";

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder curl = new StringBuilder("curl -X ").append(request.method());
        for (String name : request.headers().names()) {
            curl.append(" -H '").append(name).append(": ").append(request.header(name)).append('\'');
        }
        curl.append(" '").append(request.url()).append('\'');
        Log.d(TAG, curl.toString());
        // The request is passed on unchanged. It is logged before proceed, so a request that fails
        // still appears in the log.
        return chain.proceed(request);
    }
}
