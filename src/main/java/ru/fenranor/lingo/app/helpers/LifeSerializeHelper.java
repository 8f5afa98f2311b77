/*
 * Stores a list of Life objects by Java serialization in a single file named lifes inside the
 * lifes files directory, and reads it back. Both methods close their stream in finally and print
 * the stack trace of any I/O failure instead of throwing.
 */
package ru.fenranor.lingo.app.helpers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import ru.fenranor.lingo.game.game.model.Life;

@Deprecated
public class LifeSerializeHelper {
    private static String LIFES_DIR = "lifes";
    /**
     * Resolved once when the class loads, so every call uses the same file.
     */
    private static File lifesFile = new File(FileSystem.getFilesDir(LIFES_DIR), "lifes");

    public static boolean isLifesExists() {
        return lifesFile.exists();
    }

    /**
     * Returns null when the file is missing, unreadable or holds an unknown class; the cast to
     * List<Life> is unchecked.
     */
    public static List<Life> deserializeLifes() {
        List<Life> data = null;
        ObjectInputStream objectInputStream = null;
        try
        {
            objectInputStream = new ObjectInputStream(new BufferedInputStream(new FileInputStream(lifesFile)));
            data = (List<Life>)objectInputStream.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (objectInputStream != null) try {
                objectInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        System.out.println("deser");
        return data;
    }


    public static void serializeLifes(Object fast) {

        ObjectOutputStream objectOutputStream = null;
        try {
            // append is false, so each call replaces the previous contents.
            objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(lifesFile, false)));
            objectOutputStream.writeObject(fast);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        System.out.println("ser");
    }
}
