package ru.fenranor.lingo.app.api;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Logs every request as the curl command that repeats it (text bodies only).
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
        RequestBody body = request.body();
        MediaType type = body == null ? null : body.contentType();
        if (body != null && (type == null || !"multipart".equals(type.type()))) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            if (type != null) {
                curl.append(" -H 'Content-Type: ").append(type).append('\'');
            }
            curl.append(" --data '").append(buffer.readUtf8()).append('\'');
        }
        curl.append(" '").append(request.url()).append('\'');
        Log.d(TAG, curl.toString());
        return chain.proceed(request);
    }
}
