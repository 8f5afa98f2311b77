package ru.fenranor.lingo.app.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

import javax.inject.Inject;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.common.injection.AppComponent;

/**
 * Every screen's base: injected from the app graph before its own code runs, registered on the
 * event bus while it lives if it asks to be, and a few fragment and message helpers.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Inject
    protected Settings settings;

    protected abstract boolean eventBusNeeded();

    protected abstract void inject(AppComponent appComponent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        inject(((LingoApp) getApplication()).getGraph());
        super.onCreate(savedInstanceState);
        if (eventBusNeeded()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (eventBusNeeded()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Applies the interface language the user chose (PREF_LANGUAGE) to this app's resources. */
    public void setLocale() {
        String code = settings.getUILangCode();
        if (code == null || code.isEmpty()) {
            return;
        }
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    public void addFragment(Fragment fragment, String tag, int container, boolean backStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .add(container, fragment, tag);
        if (backStack) {
            transaction.addToBackStack(tag);
        }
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
