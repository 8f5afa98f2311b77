/*
 * Builds one DAO for each of thirty entity tables over a single database connection and registers
 * them with greenDAO's base session. The constructor runs three passes in order: it clones each
 * DAO's config from the map it is given and gives the clone an identity scope of the requested
 * type, then creates each DAO from its clone plus this session, then registers each DAO against
 * its entity class. clear() empties all thirty identity scopes together. The getters return the
 * DAO instances made in the constructor, which stay the same for the session's life.
 */
package ru.fenranor.lingo.app.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Thirty session-specific configs, one per table. Each holds the identity scope that caches
     * entities loaded through its DAO in this session.
     */
    private final DaoConfig usersDaoConfig;
    private final DaoConfig gradesDaoConfig;
    private final DaoConfig languagesDaoConfig;
    private final DaoConfig lessonsStatsDaoConfig;
    private final DaoConfig slidesMarksDaoConfig;
    private final DaoConfig categoriesDaoConfig;
    private final DaoConfig categoriesTranslationsDaoConfig;
    private final DaoConfig playlistsDaoConfig;
    private final DaoConfig playlistsTranslationsDaoConfig;
    private final DaoConfig wordsCategoriesDaoConfig;
    private final DaoConfig wordsCategoriesTranslationsDaoConfig;
    private final DaoConfig wordsPlaylistsDaoConfig;
    private final DaoConfig wordsPlaylistsTranslationsDaoConfig;
    private final DaoConfig phrasesCategoriesDaoConfig;
    private final DaoConfig phrasesCategoriesTranslationsDaoConfig;
    private final DaoConfig phrasesPlaylistsDaoConfig;
    private final DaoConfig phrasesPlaylistsTranslationsDaoConfig;
    private final DaoConfig playlistSlidesDaoConfig;
    private final DaoConfig playlistWordsDaoConfig;
    private final DaoConfig playlistPhrasesDaoConfig;
    private final DaoConfig slidesDaoConfig;
    private final DaoConfig wordsDaoConfig;
    private final DaoConfig phrasesDaoConfig;
    private final DaoConfig slidesTranslationsDaoConfig;
    private final DaoConfig wordsTranslationsDaoConfig;
    private final DaoConfig phrasesTranslationsDaoConfig;
    private final DaoConfig fastCategoriesDaoConfig;
    private final DaoConfig fastPlaylistsDaoConfig;
    private final DaoConfig categoriesStatisticsDaoConfig;
    private final DaoConfig playlistsStatisticsDaoConfig;

    /**
     * Built once in the constructor and final, so each getter returns the same instance to every
     * caller for as long as the session lives.
     */
    private final UsersDao usersDao;
    private final GradesDao gradesDao;
    private final LanguagesDao languagesDao;
    private final LessonsStatsDao lessonsStatsDao;
    private final SlidesMarksDao slidesMarksDao;
    private final CategoriesDao categoriesDao;
    private final CategoriesTranslationsDao categoriesTranslationsDao;
    private final PlaylistsDao playlistsDao;
    private final PlaylistsTranslationsDao playlistsTranslationsDao;
    private final WordsCategoriesDao wordsCategoriesDao;
    private final WordsCategoriesTranslationsDao wordsCategoriesTranslationsDao;
    private final WordsPlaylistsDao wordsPlaylistsDao;
    private final WordsPlaylistsTranslationsDao wordsPlaylistsTranslationsDao;
    private final PhrasesCategoriesDao phrasesCategoriesDao;
    private final PhrasesCategoriesTranslationsDao phrasesCategoriesTranslationsDao;
    private final PhrasesPlaylistsDao phrasesPlaylistsDao;
    private final PhrasesPlaylistsTranslationsDao phrasesPlaylistsTranslationsDao;
    private final PlaylistSlidesDao playlistSlidesDao;
    private final PlaylistWordsDao playlistWordsDao;
    private final PlaylistPhrasesDao playlistPhrasesDao;
    private final SlidesDao slidesDao;
    private final WordsDao wordsDao;
    private final PhrasesDao phrasesDao;
    private final SlidesTranslationsDao slidesTranslationsDao;
    private final WordsTranslationsDao wordsTranslationsDao;
    private final PhrasesTranslationsDao phrasesTranslationsDao;
    private final FastCategoriesDao fastCategoriesDao;
    private final FastPlaylistsDao fastPlaylistsDao;
    private final CategoriesStatisticsDao categoriesStatisticsDao;
    private final PlaylistsStatisticsDao playlistsStatisticsDao;

    /**
     * Every DAO class looked up below needs an entry in daoConfigMap. A missing entry makes get
     * return null, and the clone call then throws a NullPointerException, so the session is never
     * built. The type argument sets the kind of identity scope for every clone; for example,
     * IdentityScopeType.None gives no entity caching and IdentityScopeType.Session gives caching
     * per session.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires the base session to receive the database before anything else runs. The
        // DAOs created below are then given this session.
        super(db);

        // Clones first, then initialises the identity scope on the clone, so the scope is attached
        // to this session's copy and not to the entry held in daoConfigMap.
        usersDaoConfig = daoConfigMap.get(UsersDao.class).clone();
        usersDaoConfig.initIdentityScope(type);

        gradesDaoConfig = daoConfigMap.get(GradesDao.class).clone();
        gradesDaoConfig.initIdentityScope(type);

        languagesDaoConfig = daoConfigMap.get(LanguagesDao.class).clone();
        languagesDaoConfig.initIdentityScope(type);

        lessonsStatsDaoConfig = daoConfigMap.get(LessonsStatsDao.class).clone();
        lessonsStatsDaoConfig.initIdentityScope(type);

        slidesMarksDaoConfig = daoConfigMap.get(SlidesMarksDao.class).clone();
        slidesMarksDaoConfig.initIdentityScope(type);

        categoriesDaoConfig = daoConfigMap.get(CategoriesDao.class).clone();
        categoriesDaoConfig.initIdentityScope(type);

        categoriesTranslationsDaoConfig = daoConfigMap.get(CategoriesTranslationsDao.class).clone();
        categoriesTranslationsDaoConfig.initIdentityScope(type);

        playlistsDaoConfig = daoConfigMap.get(PlaylistsDao.class).clone();
        playlistsDaoConfig.initIdentityScope(type);

        playlistsTranslationsDaoConfig = daoConfigMap.get(PlaylistsTranslationsDao.class).clone();
        playlistsTranslationsDaoConfig.initIdentityScope(type);

        wordsCategoriesDaoConfig = daoConfigMap.get(WordsCategoriesDao.class).clone();
        wordsCategoriesDaoConfig.initIdentityScope(type);

        wordsCategoriesTranslationsDaoConfig = daoConfigMap.get(WordsCategoriesTranslationsDao.class).clone();
        wordsCategoriesTranslationsDaoConfig.initIdentityScope(type);

        wordsPlaylistsDaoConfig = daoConfigMap.get(WordsPlaylistsDao.class).clone();
        wordsPlaylistsDaoConfig.initIdentityScope(type);

        wordsPlaylistsTranslationsDaoConfig = daoConfigMap.get(WordsPlaylistsTranslationsDao.class).clone();
        wordsPlaylistsTranslationsDaoConfig.initIdentityScope(type);

        phrasesCategoriesDaoConfig = daoConfigMap.get(PhrasesCategoriesDao.class).clone();
        phrasesCategoriesDaoConfig.initIdentityScope(type);

        phrasesCategoriesTranslationsDaoConfig = daoConfigMap.get(PhrasesCategoriesTranslationsDao.class).clone();
        phrasesCategoriesTranslationsDaoConfig.initIdentityScope(type);

        phrasesPlaylistsDaoConfig = daoConfigMap.get(PhrasesPlaylistsDao.class).clone();
        phrasesPlaylistsDaoConfig.initIdentityScope(type);

        phrasesPlaylistsTranslationsDaoConfig = daoConfigMap.get(PhrasesPlaylistsTranslationsDao.class).clone();
        phrasesPlaylistsTranslationsDaoConfig.initIdentityScope(type);

        playlistSlidesDaoConfig = daoConfigMap.get(PlaylistSlidesDao.class).clone();
        playlistSlidesDaoConfig.initIdentityScope(type);

        playlistWordsDaoConfig = daoConfigMap.get(PlaylistWordsDao.class).clone();
        playlistWordsDaoConfig.initIdentityScope(type);

        playlistPhrasesDaoConfig = daoConfigMap.get(PlaylistPhrasesDao.class).clone();
        playlistPhrasesDaoConfig.initIdentityScope(type);

        slidesDaoConfig = daoConfigMap.get(SlidesDao.class).clone();
        slidesDaoConfig.initIdentityScope(type);

        wordsDaoConfig = daoConfigMap.get(WordsDao.class).clone();
        wordsDaoConfig.initIdentityScope(type);

        phrasesDaoConfig = daoConfigMap.get(PhrasesDao.class).clone();
        phrasesDaoConfig.initIdentityScope(type);

        slidesTranslationsDaoConfig = daoConfigMap.get(SlidesTranslationsDao.class).clone();
        slidesTranslationsDaoConfig.initIdentityScope(type);

        wordsTranslationsDaoConfig = daoConfigMap.get(WordsTranslationsDao.class).clone();
        wordsTranslationsDaoConfig.initIdentityScope(type);

        phrasesTranslationsDaoConfig = daoConfigMap.get(PhrasesTranslationsDao.class).clone();
        phrasesTranslationsDaoConfig.initIdentityScope(type);

        // FastCategories follows the same clone-then-init pattern. Its table layout and row
        // binding are defined in FastCategoriesDao.
        fastCategoriesDaoConfig = daoConfigMap.get(FastCategoriesDao.class).clone();
        fastCategoriesDaoConfig.initIdentityScope(type);

        fastPlaylistsDaoConfig = daoConfigMap.get(FastPlaylistsDao.class).clone();
        fastPlaylistsDaoConfig.initIdentityScope(type);

        categoriesStatisticsDaoConfig = daoConfigMap.get(CategoriesStatisticsDao.class).clone();
        categoriesStatisticsDaoConfig.initIdentityScope(type);

        // Each pair touches only its own map entry, so the thirty config steps do not depend on
        // each other's order.
        playlistsStatisticsDaoConfig = daoConfigMap.get(PlaylistsStatisticsDao.class).clone();
        playlistsStatisticsDaoConfig.initIdentityScope(type);

        // Each DAO is built from its own cloned config and a reference to this session. All
        // configs are prepared in the pass above before any DAO is created.
        usersDao = new UsersDao(usersDaoConfig, this);
        gradesDao = new GradesDao(gradesDaoConfig, this);
        languagesDao = new LanguagesDao(languagesDaoConfig, this);
        lessonsStatsDao = new LessonsStatsDao(lessonsStatsDaoConfig, this);
        slidesMarksDao = new SlidesMarksDao(slidesMarksDaoConfig, this);
        categoriesDao = new CategoriesDao(categoriesDaoConfig, this);
        categoriesTranslationsDao = new CategoriesTranslationsDao(categoriesTranslationsDaoConfig, this);
        playlistsDao = new PlaylistsDao(playlistsDaoConfig, this);
        playlistsTranslationsDao = new PlaylistsTranslationsDao(playlistsTranslationsDaoConfig, this);
        wordsCategoriesDao = new WordsCategoriesDao(wordsCategoriesDaoConfig, this);
        wordsCategoriesTranslationsDao = new WordsCategoriesTranslationsDao(wordsCategoriesTranslationsDaoConfig, this);
        wordsPlaylistsDao = new WordsPlaylistsDao(wordsPlaylistsDaoConfig, this);
        wordsPlaylistsTranslationsDao = new WordsPlaylistsTranslationsDao(wordsPlaylistsTranslationsDaoConfig, this);
        phrasesCategoriesDao = new PhrasesCategoriesDao(phrasesCategoriesDaoConfig, this);
        phrasesCategoriesTranslationsDao = new PhrasesCategoriesTranslationsDao(phrasesCategoriesTranslationsDaoConfig, this);
        phrasesPlaylistsDao = new PhrasesPlaylistsDao(phrasesPlaylistsDaoConfig, this);
        phrasesPlaylistsTranslationsDao = new PhrasesPlaylistsTranslationsDao(phrasesPlaylistsTranslationsDaoConfig, this);
        playlistSlidesDao = new PlaylistSlidesDao(playlistSlidesDaoConfig, this);
        playlistWordsDao = new PlaylistWordsDao(playlistWordsDaoConfig, this);
        playlistPhrasesDao = new PlaylistPhrasesDao(playlistPhrasesDaoConfig, this);
        slidesDao = new SlidesDao(slidesDaoConfig, this);
        wordsDao = new WordsDao(wordsDaoConfig, this);
        phrasesDao = new PhrasesDao(phrasesDaoConfig, this);
        slidesTranslationsDao = new SlidesTranslationsDao(slidesTranslationsDaoConfig, this);
        wordsTranslationsDao = new WordsTranslationsDao(wordsTranslationsDaoConfig, this);
        phrasesTranslationsDao = new PhrasesTranslationsDao(phrasesTranslationsDaoConfig, this);
        fastCategoriesDao = new FastCategoriesDao(fastCategoriesDaoConfig, this);
        fastPlaylistsDao = new FastPlaylistsDao(fastPlaylistsDaoConfig, this);
        categoriesStatisticsDao = new CategoriesStatisticsDao(categoriesStatisticsDaoConfig, this);
        playlistsStatisticsDao = new PlaylistsStatisticsDao(playlistsStatisticsDaoConfig, this);

        // registerDao maps each entity class to its DAO in the base session. The session's generic
        // calls, such as insert(entity) or load(Class, key), use this map to find the right DAO.
        // An entity class left out here would fail at those calls even though its getter still
        // works.
        registerDao(Users.class, usersDao);
        registerDao(Grades.class, gradesDao);
        registerDao(Languages.class, languagesDao);
        registerDao(LessonsStats.class, lessonsStatsDao);
        registerDao(SlidesMarks.class, slidesMarksDao);
        registerDao(Categories.class, categoriesDao);
        registerDao(CategoriesTranslations.class, categoriesTranslationsDao);
        registerDao(Playlists.class, playlistsDao);
        registerDao(PlaylistsTranslations.class, playlistsTranslationsDao);
        registerDao(WordsCategories.class, wordsCategoriesDao);
        registerDao(WordsCategoriesTranslations.class, wordsCategoriesTranslationsDao);
        registerDao(WordsPlaylists.class, wordsPlaylistsDao);
        registerDao(WordsPlaylistsTranslations.class, wordsPlaylistsTranslationsDao);
        registerDao(PhrasesCategories.class, phrasesCategoriesDao);
        registerDao(PhrasesCategoriesTranslations.class, phrasesCategoriesTranslationsDao);
        registerDao(PhrasesPlaylists.class, phrasesPlaylistsDao);
        registerDao(PhrasesPlaylistsTranslations.class, phrasesPlaylistsTranslationsDao);
        registerDao(PlaylistSlides.class, playlistSlidesDao);
        registerDao(PlaylistWords.class, playlistWordsDao);
        registerDao(PlaylistPhrases.class, playlistPhrasesDao);
        registerDao(Slides.class, slidesDao);
        registerDao(Words.class, wordsDao);
        registerDao(Phrases.class, phrasesDao);
        registerDao(SlidesTranslations.class, slidesTranslationsDao);
        registerDao(WordsTranslations.class, wordsTranslationsDao);
        registerDao(PhrasesTranslations.class, phrasesTranslationsDao);
        registerDao(FastCategories.class, fastCategoriesDao);
        registerDao(FastPlaylists.class, fastPlaylistsDao);
        registerDao(CategoriesStatistics.class, categoriesStatisticsDao);
        registerDao(PlaylistsStatistics.class, playlistsStatisticsDao);
    }
    
    /**
     * Drops the cached entities from all thirty identity scopes, so later loads read from the
     * database again instead of returning instances held in memory. Stored rows are not changed. A
     * config added to this session must also be cleared here, or its cache will survive a clear().
     */
    public void clear() {
        usersDaoConfig.clearIdentityScope();
        gradesDaoConfig.clearIdentityScope();
        languagesDaoConfig.clearIdentityScope();
        lessonsStatsDaoConfig.clearIdentityScope();
        slidesMarksDaoConfig.clearIdentityScope();
        categoriesDaoConfig.clearIdentityScope();
        categoriesTranslationsDaoConfig.clearIdentityScope();
        playlistsDaoConfig.clearIdentityScope();
        playlistsTranslationsDaoConfig.clearIdentityScope();
        wordsCategoriesDaoConfig.clearIdentityScope();
        wordsCategoriesTranslationsDaoConfig.clearIdentityScope();
        wordsPlaylistsDaoConfig.clearIdentityScope();
        wordsPlaylistsTranslationsDaoConfig.clearIdentityScope();
        phrasesCategoriesDaoConfig.clearIdentityScope();
        phrasesCategoriesTranslationsDaoConfig.clearIdentityScope();
        phrasesPlaylistsDaoConfig.clearIdentityScope();
        phrasesPlaylistsTranslationsDaoConfig.clearIdentityScope();
        playlistSlidesDaoConfig.clearIdentityScope();
        playlistWordsDaoConfig.clearIdentityScope();
        playlistPhrasesDaoConfig.clearIdentityScope();
        slidesDaoConfig.clearIdentityScope();
        wordsDaoConfig.clearIdentityScope();
        phrasesDaoConfig.clearIdentityScope();
        slidesTranslationsDaoConfig.clearIdentityScope();
        wordsTranslationsDaoConfig.clearIdentityScope();
        phrasesTranslationsDaoConfig.clearIdentityScope();
        fastCategoriesDaoConfig.clearIdentityScope();
        fastPlaylistsDaoConfig.clearIdentityScope();
        categoriesStatisticsDaoConfig.clearIdentityScope();
        playlistsStatisticsDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the UsersDao created in the constructor. Like every getter below, it hands out the
     * same shared instance on each call.
     */
    public UsersDao getUsersDao() {
        return usersDao;
    }

    public GradesDao getGradesDao() {
        return gradesDao;
    }

    public LanguagesDao getLanguagesDao() {
        return languagesDao;
    }

    public LessonsStatsDao getLessonsStatsDao() {
        return lessonsStatsDao;
    }

    public SlidesMarksDao getSlidesMarksDao() {
        return slidesMarksDao;
    }

    public CategoriesDao getCategoriesDao() {
        return categoriesDao;
    }

    public CategoriesTranslationsDao getCategoriesTranslationsDao() {
        return categoriesTranslationsDao;
    }

    /**
     * Returns the DAO for Playlists, which is registered against Playlists.class for the session's
     * generic calls.
     */
    public PlaylistsDao getPlaylistsDao() {
        return playlistsDao;
    }

    public PlaylistsTranslationsDao getPlaylistsTranslationsDao() {
        return playlistsTranslationsDao;
    }

    public WordsCategoriesDao getWordsCategoriesDao() {
        return wordsCategoriesDao;
    }

    public WordsCategoriesTranslationsDao getWordsCategoriesTranslationsDao() {
        return wordsCategoriesTranslationsDao;
    }

    public WordsPlaylistsDao getWordsPlaylistsDao() {
        return wordsPlaylistsDao;
    }

    public WordsPlaylistsTranslationsDao getWordsPlaylistsTranslationsDao() {
        return wordsPlaylistsTranslationsDao;
    }

    public PhrasesCategoriesDao getPhrasesCategoriesDao() {
        return phrasesCategoriesDao;
    }

    public PhrasesCategoriesTranslationsDao getPhrasesCategoriesTranslationsDao() {
        return phrasesCategoriesTranslationsDao;
    }

    public PhrasesPlaylistsDao getPhrasesPlaylistsDao() {
        return phrasesPlaylistsDao;
    }

    public PhrasesPlaylistsTranslationsDao getPhrasesPlaylistsTranslationsDao() {
        return phrasesPlaylistsTranslationsDao;
    }

    public PlaylistSlidesDao getPlaylistSlidesDao() {
        return playlistSlidesDao;
    }

    public PlaylistWordsDao getPlaylistWordsDao() {
        return playlistWordsDao;
    }

    public PlaylistPhrasesDao getPlaylistPhrasesDao() {
        return playlistPhrasesDao;
    }

    public SlidesDao getSlidesDao() {
        return slidesDao;
    }

    /**
     * Returns the DAO for Words, built over its own cloned config and identity scope.
     */
    public WordsDao getWordsDao() {
        return wordsDao;
    }

    public PhrasesDao getPhrasesDao() {
        return phrasesDao;
    }

    public SlidesTranslationsDao getSlidesTranslationsDao() {
        return slidesTranslationsDao;
    }

    public WordsTranslationsDao getWordsTranslationsDao() {
        return wordsTranslationsDao;
    }

    public PhrasesTranslationsDao getPhrasesTranslationsDao() {
        return phrasesTranslationsDao;
    }

    /**
     * Returns the DAO for FAST_CATEGORIES, whose columns, indexes and binding are defined in
     * FastCategoriesDao.
     */
    public FastCategoriesDao getFastCategoriesDao() {
        return fastCategoriesDao;
    }

    public FastPlaylistsDao getFastPlaylistsDao() {
        return fastPlaylistsDao;
    }

    public CategoriesStatisticsDao getCategoriesStatisticsDao() {
        return categoriesStatisticsDao;
    }

    /**
     * Returns the last of the thirty DAOs; clear() resets its identity scope together with all the
     * others.
     */
    public PlaylistsStatisticsDao getPlaylistsStatisticsDao() {
        return playlistsStatisticsDao;
    }
}
