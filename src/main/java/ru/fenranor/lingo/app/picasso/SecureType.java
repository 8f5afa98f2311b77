package ru.fenranor.lingo.app.picasso;

import ru.fenranor.lingo.model.Consts;

/**
 * Тип путей для загрузки файлов пикассо.
 * Формат - direct - прямой, secure - перед непосредственно "защищенным" блоком данных в файле служебная метка, zip - файл из архива
 */
public enum SecureType{
    DIRECT,
    SECURE,
    ZIP;

    static {
        // Each format keeps one "%s" for the image path, e.g. SECURE with path "a.jpg" gives
        // "secure_file:" + PATH_TO_IMAGES + "/a.jpg".
        DIRECT.format = String.format("file:%s", Consts.PATH_TO_IMAGES) + "/%s";
        SECURE.format = String.format("secure_file:%s", Consts.PATH_TO_IMAGES) + "/%s";
        // The host "data.zext" is not used to pick the archive; ZipFileHandler always opens its
        // own fixed file.
        ZIP.format = String.format("zip://%s", "data.zext") + "/%s";
    }

    private String format; /* Формат пути для определенного типа файлов */

    /**
     * Fails with a null format only if called before the static block runs, which cannot happen
     * once the enum is initialised.
     */
    public String getUri(String path) {
        return String.format(format, path);
    }


}
