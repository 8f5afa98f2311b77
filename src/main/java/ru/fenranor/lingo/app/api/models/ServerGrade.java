/*
 * Describes one lesson grade and queues such grades per user until they are uploaded. Grades go in
 * through Saver.addGrade under a user id, and Saver.take hands back and clears all of that user's
 * grades in one step; both lock the single shared Saver, so adding and taking never interleave.
 */
package ru.fenranor.lingo.app.api.models;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A lesson grade in the server's form (scenario in iOS numbering, grade 0..100).
 */
public class ServerGrade {
    @Expose
    public int user_id;
    @Expose
    public int content;
    @Expose
    public int playlist;
    @Expose
    public int scenario;
    @Expose
    public int grade;
    @Expose
    public int module;

    public ServerGrade(int user_id, int content, int playlist, int scenario, int grade, int module) {
        this.user_id = user_id;
        this.content = content;
        this.playlist = playlist;
        this.scenario = scenario;
        this.grade = grade;
        this.module = module;
    }

    /**
     * Grades waiting for upload, per user.
     */
    public static class Saver {
        private static final Saver instance = new Saver();
        /**
         * A user id is a key only while its list holds at least one grade.
         */
        private final Map<Integer, List<ServerGrade>> grades = new HashMap<>();

        public static Saver getInstance() {
            return instance;
        }

        /** The user's queued grades, taken off the queue. */
        public synchronized List<ServerGrade> take(int userId) {
            // The removed list itself goes to the caller, so later grades land in a new list; with
            // nothing queued an empty list is returned, never null.
            List<ServerGrade> list = grades.remove(userId);
            return list == null ? new ArrayList<ServerGrade>() : list;
        }

        public synchronized void addGrade(int userId, ServerGrade grade) {
            List<ServerGrade> list = grades.get(userId);
            if (list == null) {
                grades.put(userId, list = new ArrayList<>());
            }
            list.add(grade);
        }
    }
}
