/*
 * Groups shared game constants: timing values, the top knowledge level, the protocol version, the
 * server endpoints and the name of an image archive.
 */
package ru.fenranor.lingo.game;

import ru.fenranor.lingo.common.clients.ServerAddress;

public class GameConst {
    public static final int ANIM_TIME_DEFAULT = 1400;
    public static final int GAME_START_DELAY = 5;
    public static final int MAX_KNOWLEDGE_LEVEL = 7;

    //IMPORTANT: Increment if you change protocol
    public static final int GAME_PROTO_VERSION = 4;

    /**
     * Both endpoints are whatever ServerAddress.of returns for these literals, not the literals
     * themselves.
     */
    public static final String URL = ServerAddress.of("https://api.wordgame.example:4430/");
    public static final String URL_MONETIZATION = ServerAddress.of("https://api.wordgame.example/game/");
    public static final String IMAGES_ZIP = "simages.zip";
}
