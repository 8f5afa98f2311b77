/*
 * Holds one memorize-game result and, in Request, a pending submission of it kept as a JSON file
 * in the class's cache directory. A Request takes its file name from a timestamp when it is built.
 * save writes it with Gson, restoreAll reads every file there back into Request objects, and
 * remove deletes the file, so a request stays on disk from save until remove.
 */
package ru.fenranor.lingo.game_memorize.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

import ru.fenranor.lingo.app.helpers.FileSystem;
import ru.fenranor.lingo.game.helpers.Helper;

public class MemorizeScore {
    private static final String TAG = MemorizeScore.class.toString();

    public long user_id;
    public int wrongs;
    public int score;
    public int date;
    public int learnObjectType;

    public MemorizeScore(long user_id, int wrongs, int score, int date, int learnObjectType) {
        this.user_id = user_id;
        this.wrongs = wrongs;
        this.score = score;
        this.date = date;
        this.learnObjectType = learnObjectType;
    }

    public static class Request {
        public long id;
        public int lang;
        public String game_token;
        public MemorizeScore score;
        public String file;

        public Request(long id, int lang, String game_token, MemorizeScore score) {
            // The name is kept in a serialized field, so a Request read back by restoreAll still
            // knows which file remove must delete.
            this.file = Helper.timestamp() +".json";
            this.id = id;
            this.lang = lang;
            this.game_token = game_token;
            this.score = score;
        }

        /**
         * Creates the cache directory on first use so that save has somewhere to write.
         */
        private static File getFile(String name) {
            File directory = new File(FileSystem.getCacheDir(MemorizeScore.class));
            if (!directory.exists()) {
                directory.mkdirs();
            }
            return new File(directory, name);
        }

        /**
         * Returns null when the file is missing, cannot be read or holds malformed JSON, printing
         * the stack trace instead of throwing; Gson also gives null for an empty file.
         */
        private static Request restore(String name) {
            File file = getFile(name);
            Gson gson = new Gson();
            Log.d(TAG, "restore " + name);
            try {
                return gson.fromJson(FileUtils.readFileToString(file), Request.class);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

            return null;
        }

        public static List<Request> restoreAll() {
            File directory = new File(FileSystem.getCacheDir(MemorizeScore.class));
            List<Request> result = new ArrayList<>();

            // listFiles() returns null when the cache directory does not exist yet
            File[] files = directory.listFiles();
            if (files != null) {
                // Subdirectories are skipped and files that restore as null are dropped, so one
                // bad file does not stop the rest; the order follows listFiles and is not fixed.
                for (File file : files) {
                    if (!file.isDirectory()) {
                        Request request = restore(file.getName());
                        if (request != null) {
                            result.add(request);
                        }
                    }
                }
            }

            return result;
        }

        public void remove() {
            File file = getFile(this.file);
            Log.d(TAG, "remove " + this.file);
            if (file.exists()) {
                file.delete();
            }
        }

        public void save() {
            File file = getFile(this.file);
            Log.d(TAG, "save " + this.file);
            Gson gson = new Gson();
            // Serializes the whole Request, including the nested score and the file name. A write
            // failure is only printed, so the caller is not told.
            String string = gson.toJson(this);
            try {
                FileUtils.writeByteArrayToFile(file, string.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
