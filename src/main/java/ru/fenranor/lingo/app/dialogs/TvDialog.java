/*
 * Shows a dialog that lists TV entries fetched from the REST service for the current dictionary.
 * onCreate builds a window with no title and a transparent background, then finds the close icon,
 * title and list in the dialog_tv layout. It then calls initTvList, which sets up the list and
 * starts loadTV. The request runs on an IO thread and its result arrives on the main thread, where
 * the entries are filtered and given to the adapter. The close icon only dismisses the dialog.
 */
package ru.fenranor.lingo.app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.adapters.TvDialogAdapter;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.radio_dialog.model.RadioVideoResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TvDialog extends Dialog {
    private static final String TAG = TvDialog.class.getSimpleName();

    private ImageView ivClose;

    private TvDialogAdapter adapter;

    private RecyclerView recyclerView;
    private TextView tvTitle;

    public TvDialog(@NonNull Context context) {
        super(context);
    }

    public TvDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected TvDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The adapter is created and attached before loadTV starts, so the onNext callback always has
     * an adapter to call setData on.
     */
    private void initTvList() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);

        adapter = new TvDialogAdapter(getContext());
        recyclerView.setAdapter(adapter);

        loadTV();
    }

    private void loadTV() {
        // Settings are read again each time the dialog is created, so the dictionary and UI
        // language ids are whatever is stored at that moment.
        SharedPreferencesSettings mSettings = new SharedPreferencesSettings(LingoApp.getContext());
        final int dictionaryId = mSettings.getDictionaryId();
        int languagesId = mSettings.getUILanguageId();

        // subscribeOn(Schedulers.io()) moves the request to an IO thread wherever it sits in the
        // chain. observeOn(mainThread) delivers onNext on the UI thread, which the adapter needs.
        REST.getInstance().radioTv.getTV(dictionaryId, languagesId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new REST.RESTSubscriber<RadioVideoResponse>("getTV") {
                    @Override
                    public void onNext(RadioVideoResponse getRadioTvResponse) {
                        // Keeps only entries whose languages id equals the dictionary id, not the
                        // UI language id. With dictionaryId 3, an entry with languages id 5 is
                        // dropped. If nothing matches, an empty list is still passed to setData.
                        List responseList = new ArrayList<>();
                        for (int i = 0; i < getRadioTvResponse.data.size(); i++) {
                            if (getRadioTvResponse.data.get(i).getLanguages_id() == dictionaryId) {
                                responseList.add(getRadioTvResponse.data.get(i));
                            }
                        }
                        adapter.setData(responseList);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, or Android throws. The
        // transparent drawable removes the default window background behind the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_tv);

        // All three ids must exist in dialog_tv, because the views are used right away without
        // null checks.
        ivClose = (ImageView) findViewById(R.id.imageViewClose);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        tvTitle.setText(getContext().getString(R.string.dialog_tv_title));

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Runs last because initTvList needs recyclerView to be already looked up.
        initTvList();
    }
}
