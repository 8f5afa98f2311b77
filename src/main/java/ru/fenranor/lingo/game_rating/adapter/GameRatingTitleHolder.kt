package ru.fenranor.lingo.game_rating.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A header row; its column names are in its layout.
 */
class GameRatingTitleHolder(view: View) : RecyclerView.ViewHolder(view)
