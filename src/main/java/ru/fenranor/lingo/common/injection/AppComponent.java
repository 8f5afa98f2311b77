/*
 * Declares the singleton graph built from the seven listed modules. The getters expose its
 * bindings so dependent components, such as the dialog components, can reach them. The inject
 * methods fill fields in the activity, services and receiver that the platform constructs itself.
 * Dagger generates the implementation, and for @Singleton bindings every getter call returns the
 * same instance.
 */
package ru.fenranor.lingo.common.injection;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Component;
import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.NeedToRepeatActivity;
import ru.fenranor.lingo.app.receivers.DownloadReceiver;
import ru.fenranor.lingo.app.service.NotificationService;
import ru.fenranor.lingo.app.service.ReminderService;
import ru.fenranor.lingo.app.service.UpdateService;
import ru.fenranor.lingo.common.clients.GameServerClient;
import ru.fenranor.lingo.common.clients.GameServerResponse;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.REST.ConfigService;
import ru.fenranor.lingo.common.clients.REST.LoginService;
import ru.fenranor.lingo.common.clients.REST.PremiumService;
import ru.fenranor.lingo.common.clients.REST.UpdatesService;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.clients.storage.LessonCategoriesContentStorage;
import ru.fenranor.lingo.common.injection.modules.AnalyticsModule;
import ru.fenranor.lingo.common.injection.modules.AndroidModule;
import ru.fenranor.lingo.common.injection.modules.GameServerClientNew;
import ru.fenranor.lingo.common.injection.modules.GameServerModule;
import ru.fenranor.lingo.common.injection.modules.MemoryStorageModule;
import ru.fenranor.lingo.common.injection.modules.PreferencesModule;
import ru.fenranor.lingo.common.injection.modules.RestServicesModule;
import rx.subjects.PublishSubject;

/** The app-wide graph; every screen's component depends on it. */
@Singleton
@Component(modules = {PreferencesModule.class, RestServicesModule.class, AndroidModule.class,
        AnalyticsModule.class, GameServerModule.class, GameServerClientNew.class, MemoryStorageModule.class})
public interface AppComponent {
    LingoApp getApp();

    PreferencesClient getPreferencesClient();

    Settings getSettings();

    Application getApplication();

    ConfigService getConfigService();

    LoginService getLoginService();

    UpdatesService getUpdatesService();

    PremiumService getSubscriptionsService();

    FirebaseAnalytics getFBAnalytics();

    DBClient getDBClient();

    // Bound by GameServerClientNew, so this is a GameServerClientImpl; GameServerClientLeg's
    // legacy client is not part of this graph.
    GameServerClient getGameServerClient();

    // GameServerModule provides this subject as a singleton, so it is the same instance handed to
    // the game client.
    PublishSubject<GameServerResponse> getPusblishSubject();

    // The single Gson of GameServerModule, the same instance the game client receives.
    Gson getGson();

    LessonCategoriesContentStorage getLessonCategoriesContentStorage();

    AppsFlyerLib getAppsFlyer();

    void inject(NeedToRepeatActivity needToRepeatActivity);

    // The three service inject methods fill the settings field through the generated
    // MembersInjector classes; each service has to call them itself because the platform creates
    // it.
    void inject(UpdateService updateService);

    void inject(ReminderService reminderService);

    void inject(NotificationService notificationService);

    void inject(DownloadReceiver downloadReceiver);
}
