package ru.fenranor.lingo.app.api.models;

import com.google.gson.annotations.Expose;

/**
 * Server reply: status 1 success, 0 error (with error text); user calls also carry the user.
 */
public class Response {
    @Expose
    public int status;
    @Expose
    public String error;
    @Expose
    public String message;
    /**
     * A reply may carry user_id here or inside user, and a missing int reads 0.
     */
    @Expose
    public int user_id;
    @Expose
    public User user;

    public static class User {
        @Expose
        public int user_id;
        @Expose
        public String nick;
        @Expose
        public String email;
    }
}
