/*
 * Plain, unannotated counterpart of Access holding an access string plus remote, content and
 * category ids; getContent maps the string to Consts.Content and the isX checks compare against
 * it.
 */
package ru.fenranor.lingo.app.api.server;

import ru.fenranor.lingo.model.Consts;

public class AccessNew {
    public static final String ACCESS = "access";
    public static final String FREE = "free";
    public static final String PAID = "paid";
    public static final String SHARE = "share";
    /**
     * Static, so one value is shared by all instances; it starts at 1.
     */
    public static int lang = 1;

    public String access;
    public Long remoteID;
    public int learnContent;
    public long categoryID;

    public Consts.Content getContent() {
        Consts.Content contenIntro;
        try {
            // Upper-casing lets "share" match SHARE; an unknown name lands in the catch and yields
            // FREE.
            contenIntro = Consts.Content.valueOf(access.toUpperCase());
        } catch (IllegalArgumentException e) {
            contenIntro = Consts.Content.FREE;
        }
        return contenIntro;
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
