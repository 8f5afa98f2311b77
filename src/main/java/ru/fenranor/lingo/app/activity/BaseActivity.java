package ru.fenranor.lingo.app.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;
import java.util.Locale;

import javax.inject.Inject;

import butterknife.ButterKnife;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.common.clients.REST.LoginService;
import ru.fenranor.lingo.common.injection.AppComponent;

/**
 * Every screen's base: injected from the app graph before its own code runs, registered on the
 * event bus while it lives if it asks to be, and a few fragment and message helpers.
 * The older screens (ButterKnife views, EventBus 2 onEvent* handlers) override neither inject nor
 * eventBusNeeded: the defaults below give them the base's own fields, bind their views once the
 * layout is set and register their onEvent* handlers on EventBus 2.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Filled by the default inject, or by the members injector for screens that inject through the
     * component.
     */
    @Inject
    protected Settings settings;

    /** The user calls of the REST API (sign in, sign up, user data); set for the older screens. */
    protected LoginService service;

    /** True for an older screen: one that keeps the default inject below. */
    boolean legacyScreen;

    private boolean legacyBusRegistered;

    protected boolean eventBusNeeded() {
        return false;
    }

    protected void inject(AppComponent appComponent) {
        settings = appComponent.getSettings();
        service = appComponent.getLoginService();
        legacyScreen = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so the fields are set when restored fragments start.
        inject(((LingoApp) getApplication()).getGraph());
        super.onCreate(savedInstanceState);
        if (eventBusNeeded()) {
            // EventBus throws if the subscriber has no @Subscribe methods. Return true from
            // eventBusNeeded only for screens that have them.
            EventBus.getDefault().register(this);
        }
        if (legacyScreen && hasLegacyEventHandlers()) {
            // registerSticky delivers the latest sticky event of each handled type right away,
            // before onCreate returns.
            de.greenrobot.event.EventBus.getDefault().registerSticky(this);
            legacyBusRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        // This must mirror the registration in onCreate, so eventBusNeeded has to give the same
        // answer for the screen's whole life.
        if (eventBusNeeded()) {
            EventBus.getDefault().unregister(this);
        }
        if (legacyBusRegistered) {
            de.greenrobot.event.EventBus.getDefault().unregister(this);
            legacyBusRegistered = false;
        }
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (legacyScreen) {
            // Views are bound after every setContentView, so setting a new layout rebinds them.
            ButterKnife.inject(this);
        }
    }

    /** EventBus 2 refuses a subscriber without public onEvent* methods. */
    private boolean hasLegacyEventHandlers() {
        // getMethods lists only public methods, including inherited ones. This matches what
        // EventBus 2 accepts.
        for (Method method : getClass().getMethods()) {
            if (method.getName().startsWith("onEvent")) {
                return true;
            }
        }
        return false;
    }

    /** The start screen's choices are made: the interface language and the dictionary. */
    public boolean allStartFieldFilled() {
        return !TextUtils.isEmpty(settings.getUILangCode()) && !TextUtils.isEmpty(settings.getDictionaryCode());
    }

    /** Applies the interface language the user chose (PREF_LANGUAGE) to this app's resources. */
    public void setLocale() {
        String code = settings.getUILangCode();
        if (code == null || code.isEmpty()) {
            return;
        }
        // Built from the language code only, with no country.
        Locale locale = new Locale(code);
        // This changes the default locale for the whole process, which includes the formatting in
        // Utils.
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        // Resources read after this use the new language. Views already inflated keep their text.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    public void addFragment(Fragment fragment, String tag, int container, boolean backStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .add(container, fragment, tag);
        if (backStack) {
            transaction.addToBackStack(tag);
        }
        // Allowing state loss lets this run after onSaveInstanceState. The change is then lost if
        // the screen is recreated.
        transaction.commitAllowingStateLoss();
    }

    public void removeFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    public void hideFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
