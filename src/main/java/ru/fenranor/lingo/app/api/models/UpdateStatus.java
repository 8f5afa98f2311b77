package ru.fenranor.lingo.app.api.models;

import com.google.gson.annotations.Expose;

/**
 * Content update check: status > 0 when content newer than the sent version exists; latest is its
 * version.
 */
public class UpdateStatus {
    /**
     * Only status above zero means newer content exists, and latest is its version.
     */
    @Expose
    public int status;
    @Expose
    public long latest;
}
