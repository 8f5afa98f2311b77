/*
 * A row of a table linking playlists to slides, with the table and column names kept as constants.
 */
package ru.fenranor.lingo.game.model;

public class PlaylistSlide {
	public static final String TABLE_NAME = "PlaylistSlides";
	public static final String PLAYLISTID = "ps_playlistId";
	public static final String SLIDEID = "ps_slideId";

	public int playlistId;
	public int slideId;
}
