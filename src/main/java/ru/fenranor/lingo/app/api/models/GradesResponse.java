package ru.fenranor.lingo.app.api.models;

import com.google.gson.annotations.Expose;

import java.util.List;

import ru.fenranor.lingo.app.dao.Grades;

/**
 * Reply of get_grades: the grades the server holds for the user.
 */
public class GradesResponse {
    /**
     * When the key is absent, Gson leaves grades null.
     */
    @Expose
    public int status;
    @Expose
    public List<Grades> grades;
}
