/*
 * Certificate dialog that counts the signed-in user's brainstorm and test results graded A or A+
 * and unlocks the certificate form once there are 300 of them. onCreate binds views, wires clicks
 * and fills texts; isTestsDone then queries Grades through DaoSession, sets the average-grade
 * image and raises the shared counter, which drives both the button state and the progress view.
 * The get button swaps the preparation frame for the form frame; sending checks name and email,
 * posts them with stored preference ids through REST on an IO thread, and shows the server status
 * as a toast on the main thread.
 */
package ru.fenranor.lingo.app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.api.models.Response;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.dao.DaoSession;
import ru.fenranor.lingo.app.dao.Grades;
import ru.fenranor.lingo.app.dao.GradesDao;
import ru.fenranor.lingo.app.helpers.ResultsCardsStatisticHelper;
import ru.fenranor.lingo.app.views.CertificateProgressView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CertificateDialog extends Dialog {

    private Button certificateButton;
    private ImageView ivClose, ivCertificate, ivAvGrade;
    private TextView condition, title, desc, tvAvGrade;
    private CertificateProgressView progressBar;
    private Button sendCert;
    private EditText name, eMail, phone;
    /**
     * Matches a whole address: a local part of letters, digits, _, . or -, then @, a domain of the
     * same characters, a dot and a last part of at least two letters or dots; checkEmailAddress
     * applies it case-insensitively.
     */
    private static final String regexp = "^([a-z0-9_\\.-]+)@([a-z0-9_\\.-]+)\\.([a-z\\.]{2,})$";
    /**
     * isTestsDone adds to this field's current value instead of starting from zero, and onCreate
     * reads it afterwards for the progress view.
     */
    private int testsDoneBy91percentAndAbove;
    /**
     * getCertificate hides framePrep and shows frameReady.
     */
    private FrameLayout framePrep, frameReady;

    public CertificateDialog(@NonNull Context context) {
        super(context);
    }

    public CertificateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected CertificateDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_certificate2);
        // Clears the default dialog background so only the layout's views are drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        certificateButton = findViewById(R.id.buttonGetCertificate);
        ivClose = findViewById(R.id.imageViewClose);
        ivCertificate = findViewById(R.id.ivCertificate);
        ivAvGrade = findViewById(R.id.ivAverageGrade);
        condition = findViewById(R.id.textViewCondition);
        title = findViewById(R.id.tvTitle);
        desc = findViewById(R.id.tvDesc);
        tvAvGrade = findViewById(R.id.tvAverageGrade);
        progressBar = findViewById(R.id.certProgress);

        sendCert = findViewById(R.id.buttonSendCertificate);
        name = findViewById(R.id.etFullName);
        eMail = findViewById(R.id.etEmail);
        phone = findViewById(R.id.etPhNumber);

        framePrep = findViewById(R.id.framePrep);
        frameReady = findViewById(R.id.frameReady);

        // Order matters: testData sets a placeholder A+ image that isTestsDone then replaces with
        // the computed average, and isTestsDone must run before updateProgress reads the counter.
        initListeners();
        testData();

        if (isTestsDone()) {
            certificateButton.setEnabled(true);
        } else {
            // A disabled button also gets its own background drawable; the enabled branch keeps
            // the one from the layout.
            certificateButton.setEnabled(false);
            certificateButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_re_gr_rnd_sebd_button));
        }
        updateProgress(testsDoneBy91percentAndAbove);
    }

    private void initListeners() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        certificateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCertificate();
            }
        });

        sendCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendToCertificate();
            }
        });
    }

    /**
     * Fills the static texts from string resources and shows an A+ grade image until isTestsDone
     * computes the real one.
     */
    private void testData() {
        setElemsText(getContext().getString(R.string.certificate_button_get_cert),
                getContext().getString(R.string.certificate_condition),
                getContext().getString(R.string.certificate_title),
                getContext().getString(R.string.certificate_desc),
                getContext().getString(R.string.certificate_average_grade));
        setAverageImage(R.drawable.grade_a_plus);
    }

    private void setElemsText(String certButton, String cond, String titleSrt, String descStr, String affGrade) {
        certificateButton.setText(certButton);
        condition.setText(cond);
        title.setText(titleSrt);
        desc.setText(descStr);
        tvAvGrade.setText(affGrade);
    }

    private void setAverageImage(@DrawableRes int r) {
        ivAvGrade.setImageDrawable(ContextCompat.getDrawable(getContext(), r));
    }

    private boolean isTestsDone() {
        boolean isDone = true;

        //  Считаем брейншторм- и тест-результаты пользователя с оценкой a или a_plus
        final DaoSession daoSession = DaoController.getInstance().getDaoSession();
        // Loads every Grades row of the current user with a positive timestamp, oldest first; rows
        // with a timestamp of 0 or less count neither toward the total nor toward the average
        // image.
        final List<Grades> resultsAll = daoSession.queryBuilder(Grades.class)
                .where(GradesDao.Properties.Timestamp.gt(0))
                .where(GradesDao.Properties._user.eq(Controller.getInstance().auth.getUserId()))
                .orderAsc(GradesDao.Properties.Timestamp)
                .list();

        for (int i = 0; i < resultsAll.size(); i++) {
            Grades gr = resultsAll.get(i);
            boolean isBrainstorm =  gr.getScenario() == Scenarios.BRAINSTORM.getI();
            boolean isTest = gr.getScenario() == Scenarios.TEST.getI();

            // A row counts only if its scenario is brainstorm or test and its grade is A or A+;
            // the non-short-circuit | evaluates both sides, which makes no difference here.
            if (isBrainstorm | isTest)
                if (GradesEnum.fromInt(gr.getGrade()) == GradesEnum.A | GradesEnum.fromInt(gr.getGrade()) == GradesEnum.A_PLUS)
                    testsDoneBy91percentAndAbove++;
        }
        // The average image is built from all loaded rows, not only the counted ones, so other
        // scenarios and lower grades affect it.
        setAverageImage(ResultsCardsStatisticHelper.AverageGradeHelper.getImage(resultsAll));
        // True at 300 or more qualifying results: with 299 the button stays disabled, with 300 it
        // is enabled.
        return testsDoneBy91percentAndAbove >= 300 ? isDone : !isDone;
    }

    private void getCertificate() {
        framePrep.setVisibility(View.GONE);
        frameReady.setVisibility(View.VISIBLE);
    }

    private void updateProgress(int testsDoneAmount) {
        progressBar.updateProgress(testsDoneAmount);
    }

    /**
     * Rejects input when the name is empty or the email does not match the email pattern.
     */
    private void sendToCertificate() {

        if (name.getText().toString().equals("") || !checkEmailAddress(eMail.getText().toString())) {
            incorrectInputData();
        } else {
            // The dialog is dismissed as soon as the request starts, without waiting for the
            // reply; the status toast from testResult appears later.
            sendSertToMail();
            Toast.makeText(getContext(), "send", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    private void incorrectInputData() {
        Toast.makeText(getContext(), "incorrect input", Toast.LENGTH_SHORT).show();
    }

    private void sendSertToMail() {
        SharedPreferencesSettings preferencesSettings = new SharedPreferencesSettings(LingoApp.getContext());
        // Sends name, email and phone together with the user, UI language and dictionary ids from
        // SharedPreferencesSettings, the constant 1 and the WORDS content id; the call runs on the
        // IO scheduler and its result arrives on the main thread, where toasts can be shown.
        REST.getInstance().certificate.getCertificate(name.getText().toString(), eMail.getText().toString(), phone.getText().toString(),
                preferencesSettings.getUserId(), preferencesSettings.getUILanguageId(), preferencesSettings.getDictionaryId(),
                1, LearnContent.WORDS.getI())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new REST.RESTSubscriber<Response>("getCert") {
                    // Only onNext is overridden; errors and completion are left to RESTSubscriber,
                    // tagged getCert.
                    @Override
                    public void onNext(Response response) {
                        testResult(response.status);
                    }
                });
    }

    private void testResult(int r) {
        // Status 1 is reported as success and any other value as failure; both toasts include the
        // code.
        if (r == 1) {
            Toast.makeText(getContext(), "успех " + r, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "провал " + r, Toast.LENGTH_SHORT).show();
        }
    }

    /*
        для дебага, вывод одной записи Grades
     */
    private void printFromDaoTest(Grades x) {
        System.out.println("-");
        System.out.println("id " + x.get_id());
        System.out.println("lang " + x.get_language());
        System.out.println("content " + x.getContent());
        System.out.println("scenario " + x.getScenario());
        System.out.println("module " + x.getModule());
        System.out.println("playlist " + x.get_playlist());
        System.out.println("user " + x.get_user());
        System.out.println("timestamp " + x.getTimestamp());
        System.out.println("uploaded " + x.getUploaded());
        System.out.println("grade " + x.getGrade());
        System.out.println("-");
    }

    public static boolean checkEmailAddress(String email) {
        // The pattern is compiled on every call, and matches() requires the whole string to fit,
        // so a valid address followed by a space fails.
        Pattern pattern = Pattern.compile(regexp, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }
}
