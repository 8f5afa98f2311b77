/*
 * Gson reply with a numeric status and a list of Access items, starting as 0 and an empty list.
 */
package ru.fenranor.lingo.app.api.server;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class AccessStatus {
    @Expose
    public int status = 0;
    @Expose
    public List<Access> data = new ArrayList<>();
}
