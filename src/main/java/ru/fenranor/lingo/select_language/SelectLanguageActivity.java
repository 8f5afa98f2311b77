/*
 * Screen that lists languages and lets the user pick one, in one of two modes chosen by the
 * launching intent's request code. The @Inject fields are filled by the component that inject()
 * builds, and onCreate uses them. onCreate registers this activity as the presenter's view and as
 * the adapter's listener, then requests the language list. The presenter answers through the View
 * callbacks. A tap in the adapter goes through selectLanguage to the presenter. On success the row
 * is marked, other subscribers may be told the dictionary changed, and one event is logged to both
 * Firebase and AppsFlyer.
 */
package ru.fenranor.lingo.select_language;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.events.OnDictionaryChanged;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.select_language.adapter.SelectLanguageAdapter;
import ru.fenranor.lingo.select_language.injection.DaggerSelectLanguageComponent;
import ru.fenranor.lingo.select_language.injection.SelectLanguageModule;
import ru.fenranor.lingo.select_language.model.LanguageDTO;

public class SelectLanguageActivity extends BaseActivity implements SelectLanguagePresenter.View, SelectLanguageAdapter.Listener {


    private static final String TAG = SelectLanguageActivity.class.getSimpleName();

    @Inject
    SelectLanguagePresenter presenter;

    @Inject
    SelectLanguageAdapter adapter;

    @Inject
    FirebaseAnalytics fbAnalytics;

    @Inject
    AppsFlyerLib afAnalytics;

    @Inject
    RecyclerView.ItemDecoration decoration;


    public RecyclerView languagesRecyclerView;
    public TextView header;
    public View bar;

    /**
     * Reports false to BaseActivity; the post in onSelectLanguageSuccess goes through
     * EventBus.getDefault() directly.
     */
    @Override
    protected boolean eventBusNeeded(){
        return false;
    }


    /**
     * Request code from the intent: 1 picks the header "your language", 2 "your dictionary", and
     * -1 means the extra was missing. It is also passed to the presenter and picks the analytics
     * prefix.
     */
    private int type;

    @Override
    protected void inject(AppComponent component){
        // Builds a new component from the app graph and a module holding this activity, then
        // writes the @Inject fields.
        DaggerSelectLanguageComponent.builder()
                .appComponent(component)
                .selectLanguageModule(new SelectLanguageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        // Registers this activity as the presenter's view; detach in onDestroy undoes it.
        presenter.attach(this);
        findViewById(R.id.toolbar_back_btn).setOnClickListener(v->finish());
        languagesRecyclerView = findViewById(R.id.select_language_rv);
        header = findViewById(R.id.select_language_header);
        bar = findViewById(R.id.select_language_bar);
        languagesRecyclerView.addItemDecoration(decoration);
        languagesRecyclerView.setAdapter(adapter);
        adapter.setListener(this);
        // A missing extra yields -1, which takes the default branch below.
        type = getIntent().getIntExtra("REQUEST_CODE",-1);
        switch (type){
            case 1: {
                header.setText(R.string.your_language);
                break;
            }
            case 2: {
                header.setText(R.string.your_dictionary);
                break;
            }
            default: {
                finish();
                break;
            }
        }
        presenter.getLanguages(type);

    }

    @Override
    protected void onDestroy(){
        // Listener and presenter links are cleared before super.onDestroy so that neither one
        // calls back into this finishing activity.
        adapter.setListener(null);
        presenter.detach(this);
        super.onDestroy();
    }


    @Override
    public void onGetLanguagesRequested(){

    }

    @Override
    public void onGetLanguagesSuccess(List<LanguageDTO> languages){
        // The list from the presenter replaces the adapter's contents as a whole.
        adapter.replaceItems(languages);
    }

    @Override
    public void onSelectLanguageRequested(){
        // The progress bar stays visible until onSelectLanguageSuccess or an error of type 2 hides
        // it.
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelectLanguageSuccess(int id,String code, boolean changeLocale){
        bar.setVisibility(View.GONE);
        adapter.onLanguageSelected(id);
        // Only when changeLocale is true are subscribers told, via OnDictionaryChanged with the
        // chosen id.
        if(changeLocale){
            EventBus.getDefault().post(new OnDictionaryChanged(id));
        }



        // For example, type 1 with code "en" gives "and_native_en"; any other type with the same
        // code gives "and_learning_en".
        String event = (type == 1 ? "and_native_" : "and_learning_") + code;
        // The same event name, with no parameters, goes to both analytics services.
        fbAnalytics.logEvent(event, null);
        afAnalytics.logEvent(this,event,null);
    }

    @Override
    public void onUnknownError(int type){
        // This parameter shadows the type field. Only error type 2 is handled, by hiding the bar;
        // other types change nothing.
        switch (type){
            case 2:{
                bar.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void selectLanguage(int id, String code){
        presenter.selectLanguage(id,code,type);
    }
}
