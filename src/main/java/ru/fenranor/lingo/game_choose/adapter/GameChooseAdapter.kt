/*
 * Feeds a fragment pager whose page count is whatever setSize last stored, and zero until it is
 * called.
 */
package ru.fenranor.lingo.game_choose.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.fenranor.lingo.game_choose_games.GameChooseGamesFragment
import ru.fenranor.lingo.game_choose_tournament.GameChooseTournamentFragment

class GameChooseAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

	private var size: Int = 0

	override fun getCount(): Int = size

	// Pages repeat in a cycle of three: online games, memorize games, tournament
	override fun getItem(position: Int): Fragment = when (position % 3) {
		0 -> GameChooseGamesFragment.newInstance(GameChooseGamesFragment.GAME_ONLINE_TYPE)
		1 -> GameChooseGamesFragment.newInstance(GameChooseGamesFragment.GAME_MEMORIZE_TYPE)
		else -> GameChooseTournamentFragment.newInstance()
	}

	/**
	 * For example, position 3 in a pager of size four maps to 3 % 3 = 0 and shows online games
	 * again; notifyDataSetChanged makes the pager read getCount again.
	 */
	fun setSize(size: Int) {
		this.size = size
		notifyDataSetChanged()
	}
}
