/*
 * Counts a user's learning activity in one dictionary from a timestamp onward, using greenDAO
 * queries wrapped in RxJava Observables. getGradedPlaylists folds matching grade rows into a map
 * keyed by playlist. For each playlist, the map holds how many grades it received and the content
 * type taken from its first row. getSlidesCount then takes one entry of that map and scales the
 * playlist's item count by its scenario count. getMarkedSlidesCount counts slide mark rows with a
 * given mark on its own.
 */
package ru.fenranor.lingo.user_profile.source

import java.util.HashMap

import ru.fenranor.lingo.app.dao.GradesDao
import ru.fenranor.lingo.app.dao.PlaylistPhrasesDao
import ru.fenranor.lingo.app.dao.PlaylistSlidesDao
import ru.fenranor.lingo.app.dao.PlaylistWordsDao
import ru.fenranor.lingo.app.dao.SlidesMarksDao
import ru.fenranor.lingo.common.clients.greendao.DBClient
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.user_profile.model.PlaylistInfoDTO

import rx.Observable

class DBSlidesCountSourceProvider(private val dbClient: DBClient) : DBSlidesCountSource {

  override fun getGradedPlaylists(userId: Long, dictId: Long, timestamp: Int): Observable<HashMap<Long, PlaylistInfoDTO>> {
    // The query rows are emitted one by one and collected into a single map, so the Observable
    // emits once, after the last row.
    return dbClient.session.gradesDao.queryBuilder()
        .where(GradesDao.Properties._user.eq(userId),
            GradesDao.Properties._language.eq(dictId),
            GradesDao.Properties.Timestamp.ge(timestamp))
        .rx()
        .oneByOne()
        .collect({ HashMap() }) { map: HashMap<Long, PlaylistInfoDTO>, grades ->
          if (map[grades._playlist] == null) {
            // The first grade for a playlist starts its count at 1 and fixes its content type;
            // later rows for that playlist never change the content.
            map.put(grades._playlist, PlaylistInfoDTO(1, grades.content))
          } else {
            map[grades._playlist]!!.also {
              // The entry is updated in place, so three grades for one playlist leave
              // scenarioCount at 3.
              it.scenarioCount = it.scenarioCount.inc()
            }
          }
        }
  }

  override fun getMarkedSlidesCount(userId: Long, dictId: Long, mark: Int, timestamp: Int): Observable<Long> {
    // fromCallable defers the count query until subscription; with no matching rows it emits 0.
    return Observable.fromCallable{dbClient.session.slidesMarksDao.queryBuilder()
        .where(SlidesMarksDao.Properties._user.eq(userId),
            SlidesMarksDao.Properties._language.eq(dictId),
            SlidesMarksDao.Properties.Mark.eq(mark),
            SlidesMarksDao.Properties.Timestamp.ge(timestamp))
        .count()}
  }

  // Slide count of the playlist, multiplied by how many scenarios were graded on it
  override fun getSlidesCount(playlsitId: Long, dto: PlaylistInfoDTO): Observable<Long> {
    // CARDS counts slides and WORDS counts words; any other content value falls through to
    // phrases. A cards playlist with 12 slides graded 3 times gives 36.
    return (if (dto.content == LearnContent.CARDS.i)
              Observable.fromCallable {dbClient.session.playlistSlidesDao.queryBuilder()
                  .where(PlaylistSlidesDao.Properties._playlist.eq(playlsitId))
                  .count()
              }
            else if (dto.content == LearnContent.WORDS.i)
              Observable.fromCallable {dbClient.session.playlistWordsDao.queryBuilder()
                .where(PlaylistWordsDao.Properties._playlist.eq(playlsitId))
                .count() }
            else Observable.fromCallable{ dbClient.session.playlistPhrasesDao.queryBuilder()
                    .where(PlaylistPhrasesDao.Properties._playlist.eq(playlsitId))
                    .count()
            }
            ).map { it.times(dto.scenarioCount) }
  }
}
