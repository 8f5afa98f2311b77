/*
 * Fetches the access JSON from the update service and turns it into local data. The public entry
 * getAccessByJson requests the JSON on an I/O thread with a per-attempt timeout and retries, then
 * hands the parsed result to test3access, which passes the three category lists to
 * PrepareDatabase.makeFastCategorys. Private helpers map category, word-category and
 * phrase-category records to AccessNew entries tagged with a learn-content code, and expand Access
 * entries into multiplied ids.
 */
package ru.fenranor.lingo.app.helpers;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.database.Database;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.app.api.JsonDataBase;
import ru.fenranor.lingo.app.api.PrepareDatabase;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.api.server.Access;
import ru.fenranor.lingo.app.api.server.AccessNew;
import ru.fenranor.lingo.common.clients.REST.UpdatesService;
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
	/**
	 * Source of every getAccessesIsDev request; set once by a constructor and shared by every
	 * fetch.
	 */
	private UpdatesService service;

	public AccessHelper() {
		// Takes the update client from the REST singleton; the other constructor lets a caller
		// supply its own service instead.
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
	 * Copies each category's id and Android access value into an AccessNew tagged with
	 * learn-content code 0, where words use 1 and phrases 2. An empty list yields an empty result.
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

	private Observable<List<AccessNew>> getAccessCategories() {

		// The timeout sits before retry, so each attempt gets its own 30 seconds and a timed-out
		// attempt is retried, up to three retries after the first try; the final timeout also
		// bounds the mapped stream.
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

	public void getAccessByJson() {
		// Nothing is returned: the result is consumed inside the subscriber, and the request runs
		// on the I/O scheduler.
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

					// Once the retries are used up the error ends here, so no data is written for
					// that request.
					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(JsonDataBase.PlaylistsJson accesses) {
						// Each emitted JSON object is passed on to build the fast categories.
						test3access(accesses);
					}
				});
	}

	public void test3access(JsonDataBase.PlaylistsJson accesses) {
		// Passes the category, word-category and phrase-category lists from one response together,
		// so all three come from the same download.
		PrepareDatabase.makeFastCategorys(accesses.categories, accesses.words_categories, accesses.phrases_categories);
	}

	private void printInfo(List<Access> accesses) {
		for (int i = 0; i < accesses.size(); i++) {
			Access access = accesses.get(i);
			// Logs the access value, remote id and local id, separated by slashes.
			Log.i(TAG, "printInfo: " + access.access + "/" + access.remoteID + "/" + access.getId());
		}
	}

	/**
	 * Flattens the expansion of every entry in order, so n inputs give 13n outputs; for ids 2 and
	 * 3 the result is 2, 4, …, 26 then 3, 6, …, 39.
	 */
	private List<Access> transformIds(List<Access> accesses) {
		List<Access> _accesses = new ArrayList<>();
		for (int i = 0; i < accesses.size(); i++) {
			_accesses.addAll(_transformIds(accesses.get(i)));
		}

		return _accesses;
	}
}
