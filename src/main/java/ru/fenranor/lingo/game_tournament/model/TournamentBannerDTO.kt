/*
 * Holds one banner record; the use case parses file into a Uri.
 */
package ru.fenranor.lingo.game_tournament.model

class TournamentBannerDTO {
	var id:Int = 0
	var visibility: Int = 1
	var name: String = ""
	var file: String = ""
	var updated: String = ""
}
