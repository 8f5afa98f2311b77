package ru.fenranor.lingo.app.api.models;

import com.google.gson.annotations.Expose;

/**
 * Envelope of the user calls.
 */
public class LoginUserResponse {
    /**
     * The useful reply is nested one level down, under the response key.
     */
    @Expose
    public Response response;
}
