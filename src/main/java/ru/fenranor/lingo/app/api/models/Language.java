/*
 * Gson model of one language the server lists, with the JSON key "_id" read into id.
 */
package ru.fenranor.lingo.app.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A language the server offers.
 */
public class Language {
    @Expose
    @SerializedName("_id")
    public long id;
    @Expose
    public String code;
    @Expose
    public String name;
}
