// Stand-in for Facebook SDK's com.facebook.GraphRequest ("me" requests only). Facebook's Graph cannot be
// reached here: the stand-in Graph answers from the accounts that the stand-in login (FacebookActivity)
// granted tokens to, with the fields asked for ("fields", default "id,name"); e-mail only where the
// "email" permission was granted. An unknown or expired token gets the Graph's error 190. The callback
// runs on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    /** The stand-in Graph's "me" nodes, by access token. */
    static final Map<String, JSONObject> ACCOUNTS = new ConcurrentHashMap<>();

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns nothing here; the SDK's returns its GraphRequestAsyncTask.
     */
    public void executeAsync() {
        final GraphResponse response = answer();
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(response.getJSONObject(), response);
                }
            }
        };
        // Called on the main thread, the callback runs before executeAsync returns; the SDK's
        // always answers later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            new Handler(Looper.getMainLooper()).post(deliver);
        }
    }

    private GraphResponse answer() {
        JSONObject me = accessToken == null ? null : ACCOUNTS.get(accessToken.getToken());
        if (me == null || accessToken.isExpired()) {
            return new GraphResponse(null, new FacebookRequestError(190,
                    "Error validating access token: the session is invalid."));
        }
        String fields = parameters == null ? null : parameters.getString("fields");
        if (fields == null || fields.isEmpty()) {
            fields = "id,name";
        }
        JSONObject out = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (me.has(name)) {
                    out.put(name, me.get(name));
                }
            }
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookRequestError(1, e.getMessage()));
        }
        return new GraphResponse(out, null);
    }
}
