/*
 * Gson reply model holding a status string and a RadioTvData list.
 */
package ru.fenranor.lingo.app.api.models;

import com.google.gson.annotations.Expose;

import java.util.List;

public class RadioTvResponse {
    @Expose
    public String status;
    @Expose
    public List<RadioTvData> data;
}
