package ru.fenranor.lingo.app.api.server;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Reply of load_sync: the slide marks the server holds for the user.
 */
public class SyncResponse {
    @Expose
    public int status;
    /**
     * data may be null, and ApiConverter treats that as no marks.
     */
    @Expose
    public List<Sync> data;
}
