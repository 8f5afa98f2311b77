/*
 * Serves Picasso image requests whose URI scheme is secure_file. It opens the file named by
 * Utils.getSecureName for the URI path, reads past a leading marker, and hands the rest of the
 * stream to Picasso as a disk load.
 */
package ru.fenranor.lingo.app.picasso;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import ru.fenranor.lingo.Utils;

/**
 * Обработчик файлов (с удалением служебной метки)
 *
 */
public class SecureFileHandler extends RequestHandler {

    @Override
    public boolean canHandleRequest(Request request) {
        return ("secure_file:".equals(request.uri.getScheme() + ":"));
    }


    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        File file = new File(Utils.getSecureName(request.uri.getPath()));
        FileInputStream fIs = new FileInputStream(file);
        // пропускаем служебную метку в начале файла
        byte[] buffer = new byte["--secure_header--".length()];
        // The stream is returned positioned after this read, so Picasso decodes only the bytes
        // that follow the marker.
        fIs.read(buffer, 0, buffer.length);
        return new Result(fIs, Picasso.LoadedFrom.DISK);
    }

}
