package ru.fenranor.lingo.app.api.models;

import com.google.gson.annotations.Expose;

/**
 * One row of the lesson-points rating.
 */
public class Best {
    /**
     * Field names are the JSON keys as sent, hence sum_rate.
     */
    @Expose
    public int position;
    @Expose
    public String nick;
    @Expose
    public int sum_rate;
}
