package ru.fenranor.lingo.app.api.models;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Rating reply: the best list (get_best) or the user's own points and place (get_rate, upload_rate).
 */
public class RateStatus {
    @Expose
    public int status;
    @Expose
    public List<Best> best;
    /**
     * These are boxed Integer so a reply without rate or position leaves null, not 0.
     */
    @Expose
    public Integer rate;
    @Expose
    public Integer position;
    @Expose
    public String nick;
}
