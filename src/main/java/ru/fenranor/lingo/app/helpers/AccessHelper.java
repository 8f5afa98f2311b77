package ru.fenranor.lingo.app.helpers;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.database.Database;

import ru.fenranor.lingo.LearnContent;
import ru.fenranor.lingo.app.api.JsonDataBase;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.api.server.Access;
import ru.fenranor.lingo.app.api.server.AccessNew;
import ru.fenranor.lingo.app.api.server.UpdatesService;
import ru.fenranor.lingo.app.dao.Categories;
import ru.fenranor.lingo.app.dao.CategoriesTranslations;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.dao.FastCategories;
import ru.fenranor.lingo.app.dao.FastPlaylists;
import ru.fenranor.lingo.app.dao.FastPlaylistsDao;
import ru.fenranor.lingo.app.dao.PhrasesCategories;
import ru.fenranor.lingo.app.dao.PhrasesCategoriesTranslations;
import ru.fenranor.lingo.app.dao.WordsCategories;
import ru.fenranor.lingo.app.dao.WordsCategoriesTranslations;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AccessHelper {

	private static final String TAG = AccessHelper.class.getSimpleName();
	private UpdatesService service;

	public AccessHelper() {
		this.service = REST.getInstance().update;
	}

	public AccessHelper(UpdatesService service) {
		this.service = service;
	}

	// Expands one entry into 13 copies whose ids are the original id multiplied by 1..13
	private List<Access> _transformIds(Access access) {
		List<Access> accesses = new ArrayList<>();
		for (int i = 1; i < 14; i++) {
			Access access1 = new Access();
			access1.access = access.access;
			access1.remoteID = access.remoteID * i;
			accesses.add(access1);
		}

		return accesses;
	}

	/**
	 * learnContent is set to 0 for categories, 1 for words and 2 for phrases; the other builders
	 * follow the same pattern.
	 */
	private List<AccessNew> createAccessesCategories(List<Categories> access) {
		List<AccessNew> accesses = new ArrayList<>();
		for (int i = 0; i < access.size(); i++) {
			AccessNew access1 = new AccessNew();
			Categories category = access.get(i);
			access1.remoteID = category.get_id();
			access1.access = category.getAndroid();
			access1.learnContent = 0;
			accesses.add(access1);
		}
		return accesses;
	}

	private List<AccessNew> createAccessesPhrases(List<PhrasesCategories> access) {
		List<AccessNew> accesses = new ArrayList<>();
		for (int i = 0; i < access.size(); i++) {
			AccessNew access1 = new AccessNew();
			PhrasesCategories category = access.get(i);
			access1.remoteID = category.get_id();
			access1.access = category.getAndroid();
			access1.learnContent = 2;
			accesses.add(access1);
		}
		return accesses;
	}

	private List<AccessNew> createAccessesWords(List<WordsCategories> access) {
		List<AccessNew> accesses = new ArrayList<>();
		for (int i = 0; i < access.size(); i++) {
			AccessNew access1 = new AccessNew();
			WordsCategories category = access.get(i);
			access1.remoteID = category.get_id();
			access1.access = category.getAndroid();
			access1.learnContent = 1;
			accesses.add(access1);
		}
		return accesses;
	}

	/**
	 * Each of the three getters makes its own request to the same endpoint and keeps only one list
	 * from the reply. The first timeout bounds every attempt that retry(3) resubscribes, for up to
	 * four tries; the timeout after the map also bounds the whole retried chain.
	 */
	private Observable<List<AccessNew>> getAccessCategories() {

		return service.getAccessesIsDev()
				.timeout(30, TimeUnit.SECONDS)
				.retry(3)
				.subscribeOn(Schedulers.io())
				.map(new Func1<JsonDataBase.PlaylistsJson, List<AccessNew>>() {
					@Override
					public List<AccessNew> call(JsonDataBase.PlaylistsJson accesses) {
						List<AccessNew> accessNews = createAccessesCategories(accesses.categories);
						return accessNews;
					}
				})
				.timeout(30, TimeUnit.SECONDS);
	}

	private Observable<List<AccessNew>> getAccessPhrasesCategories() {
		return service.getAccessesIsDev()
				.timeout(30, TimeUnit.SECONDS)
				.retry(3)
				.subscribeOn(Schedulers.io())
				.map(new Func1<JsonDataBase.PlaylistsJson, List<AccessNew>>() {
					@Override
					public List<AccessNew> call(JsonDataBase.PlaylistsJson accesses) {
						List<AccessNew> accessNews = createAccessesPhrases(accesses.phrases_categories);
						return accessNews;
					}
				})
				.timeout(30, TimeUnit.SECONDS);
	}

	private Observable<List<AccessNew>> getAccessWordsCategories() {
		return service.getAccessesIsDev()
				.timeout(30, TimeUnit.SECONDS)
				.retry(3)
				.subscribeOn(Schedulers.io())
				.map(new Func1<JsonDataBase.PlaylistsJson, List<AccessNew>>() {
					@Override
					public List<AccessNew> call(JsonDataBase.PlaylistsJson accesses) {
						List<AccessNew> accessNews = createAccessesWords(accesses.words_categories);
						return accessNews;
					}
				})
				.timeout(30, TimeUnit.SECONDS);
	}

	/**
	 * Rebuilds the FastCategories table: one row per category per translation, for cards, words
	 * and phrases. The deleteAll runs before the transaction opens, so a failure below leaves the
	 * table empty rather than holding the old rows.
	 */
	private static void makeFastCategorys(List<Categories> allCategories, List<WordsCategories> allWordCategories, List<PhrasesCategories> allPhrasesCategories) {
		DaoController.getInstance().getDaoSession().getFastCategoriesDao().deleteAll();
		Log.d(TAG, "makeFastCategorys");
		Log.v(TAG, "makeFastCategorys allCategories count:" + allCategories.size());
		Log.v(TAG, "makeFastCategorys allWordCategories count:" + allWordCategories.size());
		Log.v(TAG, "makeFastCategorys allPhrasesCategories count:" + allPhrasesCategories.size());
		final Database db = DaoController.getInstance().getDaoSession().getDatabase();
		db.beginTransaction();
		try {
			for (Categories category : allCategories) {
				List<CategoriesTranslations> translations = category.getTranslations();
				// Count is the sum of FastPlaylists counts for this category with content CARDS
				// and language 1 only; the same total is stored on every translation row, whatever
				// its language.
				List<FastPlaylists> fastPlaylistsList = DaoController.getInstance().getDaoSession().getFastPlaylistsDao().queryBuilder().where(FastPlaylistsDao.Properties._content.eq(LearnContent.CARDS.getI()), FastPlaylistsDao.Properties._category.eq(category.get_id()), FastPlaylistsDao.Properties._language.eq(1)).list();
				long count = 0;
				for (FastPlaylists fastPlaylists : fastPlaylistsList) {
					count += fastPlaylists.getCount();
				}
				// A category with no translations adds no rows, even when its count is above zero.
				for (CategoriesTranslations translation : translations) {
					FastCategories fastCategories = new FastCategories(null,
							LearnContent.CARDS.getI(),
							category.get_id(),
							category.getAndroid(),
							category.getImage(),
							translation.get_language(),
							translation.getName(),
							count
					);
					DaoController.getInstance().getDaoSession().getFastCategoriesDao().insert(fastCategories);
				}
			}
			for (WordsCategories category : allWordCategories) {
				List<WordsCategoriesTranslations> translations = category.getTranslations();
				List<FastPlaylists> fastPlaylistsList = DaoController.getInstance().getDaoSession().getFastPlaylistsDao().queryBuilder().where(FastPlaylistsDao.Properties._content.eq(LearnContent.WORDS.getI()), FastPlaylistsDao.Properties._category.eq(category.get_id()), FastPlaylistsDao.Properties._language.eq(1)).list();
				long count = 0;
				for (FastPlaylists fastPlaylists : fastPlaylistsList) {
					count += fastPlaylists.getCount();
				}
				for (WordsCategoriesTranslations translation : translations) {
					FastCategories fastCategories = new FastCategories(null,
							LearnContent.WORDS.getI(),
							category.get_id(),
							category.getAndroid(),
							category.getImage(),
							translation.get_language(),
							translation.getName(),
							count
					);
					DaoController.getInstance().getDaoSession().getFastCategoriesDao().insert(fastCategories);
				}
			}
			for (PhrasesCategories category : allPhrasesCategories) {
				List<PhrasesCategoriesTranslations> translations = category.getTranslations();
				List<FastPlaylists> fastPlaylistsList = DaoController.getInstance().getDaoSession().getFastPlaylistsDao().queryBuilder().where(FastPlaylistsDao.Properties._content.eq(LearnContent.PHRASES.getI()), FastPlaylistsDao.Properties._category.eq(category.get_id()), FastPlaylistsDao.Properties._language.eq(1)).list();
				long count = 0;
				for (FastPlaylists fastPlaylists : fastPlaylistsList) {
					count += fastPlaylists.getCount();
				}
				for (PhrasesCategoriesTranslations translation : translations) {
					FastCategories fastCategories = new FastCategories(null,
							LearnContent.PHRASES.getI(),
							category.get_id(),
							category.getAndroid(),
							category.getImage(),
							translation.get_language(),
							translation.getName(),
							count
					);
					DaoController.getInstance().getDaoSession().getFastCategoriesDao().insert(fastCategories);
				}
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.w(TAG, e);
		} finally {
			// Runs on every path, so the transaction never stays open after an exception.
			db.endTransaction();
		}
	}

	/**
	 * Fire and forget: errors, including a final timeout after the retries, are dropped without a
	 * log, and the database work in onNext runs on the io thread.
	 */
	public void getAccessByJson() {
		service.getAccessesIsDev()
				.timeout(30, TimeUnit.SECONDS)
				.retry(3)
				.subscribeOn(Schedulers.io())
				.map(new Func1<JsonDataBase.PlaylistsJson, JsonDataBase.PlaylistsJson>() {
					@Override
					public JsonDataBase.PlaylistsJson call(JsonDataBase.PlaylistsJson accesses) {
						return accesses;
					}
				})
				.subscribe(new Subscriber<JsonDataBase.PlaylistsJson>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(JsonDataBase.PlaylistsJson accesses) {
						test3access(accesses);
					}
				});
	}

	public void test3access(JsonDataBase.PlaylistsJson accesses) {
		makeFastCategorys(accesses.categories, accesses.words_categories, accesses.phrases_categories);
	}

	private void printInfo(List<Access> accesses) {
		for (int i = 0; i < accesses.size(); i++) {
			Access access = accesses.get(i);
			Log.i(TAG, "printInfo: " + access.access + "/" + access.remoteID + "/" + access.getId());
		}
	}

	/**
	 * The result is 13 times the size of the input, in input order, with each entry's copies kept
	 * together.
	 */
	private List<Access> transformIds(List<Access> accesses) {
		List<Access> _accesses = new ArrayList<>();
		for (int i = 0; i < accesses.size(); i++) {
			_accesses.addAll(_transformIds(accesses.get(i)));
		}

		return _accesses;
	}
}
