/*
 * Handles an incoming intent by reading how many cards are marked for the current dictionary and
 * user, and shows a notification when that count is positive. The query result arrives through an
 * Rx subscription held in a composite that is unsubscribed when the service is destroyed.
 */
package ru.fenranor.lingo.app.service;

import android.app.IntentService;
import android.content.Intent;

import javax.inject.Inject;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.api.DBIO;

import rx.subscriptions.CompositeSubscription;

/**
 * Служба, вызываемая по расписанию, чтобы показать пользователю уведомление
 *
 */
public class NotificationService extends IntentService {
    @Inject
    Settings settings;
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    public NotificationService() {
        super("NotificationService");
    }

    @Override
    public void onCreate() {
        // Settings must be injected here, before onHandleIntent reads the dictionary id.
        super.onCreate();
        ((LingoApp) getApplication()).inject(this);
    }

    @Override
    public void onDestroy() {
        // Unsubscribing drops any query result still pending when the service stops.
        compositeSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent carries no work, so nothing is queried.
        if (intent == null) {
            return;
        }
//        Получим кол-во закладочек
        compositeSubscription.add(
                DBIO.getInstance().getMarkedSlidesCount(LearnContent.CARDS, settings.getDictionaryId(), 2, Controller.getInstance().auth.getUserId())
                        .subscribe(new DBIO.DBSubscriber<Long>(NotificationService.class.getSimpleName()) {

                                       @Override
                                       public void onNext(Long aCount) {
//                        Если закладки есть, показываем уведомление
                                           if (aCount > 0)
                                               Utils.showNotification(NotificationService.this, 0);
                                       }
                                   }
                        )
        );

    }
}
