/*
 * Dagger module that supplies the playlist screen's view-scoped pieces: the adapter, a two-column
 * grid layout manager and an offset item decoration. provideOffset publishes a pixel spacing under
 * a name, and provideDecoration takes that value by the same name, so the two qualifiers must stay
 * identical.
 */
package ru.fenranor.lingo.lesson_playlists.injection

import android.content.Context
import android.util.TypedValue

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_playlists.adapter.LessonPlaylistsAdapter
import ru.fenranor.lingo.lesson_playlists.adapter.OffsetDecoration

@Module
class LessonPlaylistsModule(private val context: Context) {
    @Provides @ViewScope
    fun provideAdapter() = LessonPlaylistsAdapter(context)

    @Provides @ViewScope
    fun provideLayoutManager() : RecyclerView.LayoutManager {
        return GridLayoutManager(context, 2)
    }

    @Provides @Named("lesson_playlists_offset") @ViewScope
    fun provideOffset() : Int {
        // Converts 10dp to pixels for the display density and truncates the result; at density 2.0
        // this gives 20.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt()
    }

    @Provides @ViewScope
    fun provideDecoration(@Named("lesson_playlists_offset") offset: Int) : RecyclerView.ItemDecoration {
        return OffsetDecoration(context, offset)
    }
}
