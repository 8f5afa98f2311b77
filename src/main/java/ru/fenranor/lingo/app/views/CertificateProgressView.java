/*
 * Shows progress toward a certificate on two progress bars kept in step, plus a line of text with
 * the count. updateProgress is the single entry point for new values: it moves both bars and then
 * rewrites the text from the stored count.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.fenranor.lingo.R;

public class CertificateProgressView extends ConstraintLayout {

    private static final String TESTS_DONE = "Test done";
    private static final String OUT_OF = "out of";
    private static final String SPACE = " ";
    public static final int TESTS_TO_CERT = 300;
    private NPProgressBar progressBar;
    private ProgressBar progressBar2;
    private TextView desc;
    private int currentTestsDone;

    public CertificateProgressView(Context context) {
        this(context, null);
    }

    public CertificateProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CertificateProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    private void buildUI(){
        inflate(getContext(), R.layout.view_certificate_progress,this);
        progressBar = findViewById(R.id.NPProgressBarCer);
        progressBar2 = findViewById(R.id.progressBar2);
        desc = findViewById(R.id.tvCount);
        // Both bars start with TESTS_TO_CERT as their maximum.
        setProgressMax(TESTS_TO_CERT);
    }

    /**
     * Builds text such as "Test done 42 out of 300"; the total shown is always TESTS_TO_CERT,
     * whatever max was passed to setProgressMax.
     */
    private void setDescText(){
        int currentProgress = this.currentTestsDone;
        desc.setText(TESTS_DONE + SPACE + currentProgress + SPACE + OUT_OF + SPACE + TESTS_TO_CERT);
    }

    public void setProgressMax(int max){
        progressBar.setMax(max);
        progressBar2.setMax(max);
    }

    public void updateProgress(int progress){
        progressBar.setProgress(progress);
        progressBar2.setProgress(progress);
        // The count is stored before the text is rebuilt, because setDescText reads it from this
        // field.
        currentTestsDone = progress;
        setDescText();
    }
}
