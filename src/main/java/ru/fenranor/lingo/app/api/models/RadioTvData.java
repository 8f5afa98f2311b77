/*
 * Gson model of one radio or TV entry; its private fields are filled only by reflection when the
 * reply is parsed, and the getters are the only way to read them.
 */
package ru.fenranor.lingo.app.api.models;

import com.google.gson.annotations.Expose;

/**
 * A radio station or TV channel.
 */
public class RadioTvData {
    @Expose
    private String name;
    @Expose
    private String format;
    @Expose
    private String link;
    @Expose
    private int languages_id;

    public String getName() {
        return name;
    }

    public String getFormat() {
        return format;
    }

    public String getLink() {
        return link;
    }

    public int getLanguages_id() {
        return languages_id;
    }
}
