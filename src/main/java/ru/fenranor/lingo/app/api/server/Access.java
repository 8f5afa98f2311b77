/*
 * Access level of one server item, read by Gson from the JSON key android and stored by
 * ActiveAndroid in the not-null access column, which defaults to free; getContent turns the string
 * into a Consts.Content value that the three isX checks compare against.
 */
package ru.fenranor.lingo.app.api.server;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.fenranor.lingo.model.Consts;

public class Access extends Model {
    public static final String ACCESS = "access";
    public static final String FREE = "free";
    public static final String PAID = "paid";
    public static final String SHARE = "share";

    @Column(name = ACCESS, defaultValue = FREE, notNull = true)
    @Expose
    @SerializedName("android")
    public String access;
    @Expose
    @SerializedName("_id")
    public int remoteID;

    public Consts.Content getContent() {
        try {
            // The string is upper-cased before valueOf, so "paid" or "Paid" gives PAID; a name
            // with no matching constant, such as "trial", falls back to FREE.
            return Consts.Content.valueOf(access.toUpperCase());
        } catch (IllegalArgumentException e) {
        }

        return Consts.Content.FREE;
    }

    public boolean isFree() {
        return getContent().equals(Consts.Content.FREE);
    }

    public boolean isPaid() {
        return getContent().equals(Consts.Content.PAID);
    }

    public boolean isShare() {
        return getContent().equals(Consts.Content.SHARE);
    }
}
