package ru.fenranor.lingo.app.api.models;

import com.google.gson.annotations.Expose;

/**
 * Purchase check: is_premium 1 when the server holds a purchase for the user.
 */
public class PremiumResponse {
    /**
     * This is an int flag, not a boolean, so compare it to 1.
     */
    @Expose
    public int is_premium;
}
