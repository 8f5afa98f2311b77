/*
 * Shows a dialog that plays a certificate video in a loop, shows progress toward 300 confirmed
 * tests, and lets the user send name, email and phone once that count is reached. The presenter is
 * injected, attached in onCreate and detached in onDestroy. onCreateDialog binds the views and
 * then asks for grades. The presenter answers through the View callbacks, which update the grade
 * image, the progress and the button, show toasts, and close the dialog after a send.
 */
package ru.fenranor.lingo.certificate;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.certificate.injection.DaggerCertificateComponent;
import ru.fenranor.lingo.certificate.model.SendToMailDTO;
import ru.fenranor.lingo.certificate.model.TestGradesDTO;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseDialogFragment;

public class CertificateDialog extends BaseDialogFragment implements CertificatePresenter.View {
    public static final String TAG = "CertificateDialog";
    /**
     * The confirmed-test count that unlocks the get button; it is also the progress bar maximum.
     */
    private static final int TESTS_TO_CERT = 300;
    @Inject
    CertificatePresenter presenter;
    private VideoView videoView;
    private View infoContainer;
    private View readyContainer;
    private Button getBtn;
    private ImageView averageGrade;
    private ProgressBar progressBar;
    private TextView progressDesc;
    private EditText name;
    private EditText email;
    private EditText phone;
    MediaController mediaController;


    /**
     * Builds an android.resource URI from the package name, so VideoView can play the bundled
     * clip.
     */
    private Uri getCertificateUri(){
        // raw resource id of the certificate video
        String pathName = "android.resource://" + requireContext().getPackageName() + "/" + R.raw.certificate;
        return Uri.parse(pathName);
    }

    @Override
    protected boolean getEventBusNeeded(){
        return false;
    }

    public static CertificateDialog newInstance() {
        Bundle dialogArgs = new Bundle();
        CertificateDialog dialog = new CertificateDialog();
        dialog.setArguments(dialogArgs);
        return dialog;
    }

    @Override
    protected void inject(AppComponent appComponent){
        DaggerCertificateComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Attaching here comes before onCreateDialog, so the presenter is ready for the getTestGrades
     * call made there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attach(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A null parent is passed because the view is given to the Dialog through setContentView.
        View layout = inflater.inflate(R.layout.dialog_certificate, null);

        mediaController = new MediaController(requireContext());
        videoView = layout.findViewById(R.id.certificate_video);
        infoContainer = layout.findViewById(R.id.certificate_info_container);
        readyContainer = layout.findViewById(R.id.certificate_ready_container);
        getBtn = layout.findViewById(R.id.certificate_info_btn);
        averageGrade = layout.findViewById(R.id.certificate_info_average_grade_img);
        name = layout.findViewById(R.id.certificate_ready_name);
        email = layout.findViewById(R.id.certificate_ready_email);
        phone = layout.findViewById(R.id.certificate_ready_phone);
        progressBar = layout.findViewById(R.id.certificate_info_progress_bar);
        progressDesc = layout.findViewById(R.id.certificate_info_progress_description);

        videoView.setVideoURI(getCertificateUri());
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        videoView.start();
        // Restarts the clip on completion, so it plays in a loop.
        videoView.setOnCompletionListener(mediaPlayer -> videoView.start());

        layout.findViewById(R.id.certificate_close_btn)
                .setOnClickListener((View view) -> dismiss());

        layout.findViewById(R.id.certificate_ready_btn)
                .setOnClickListener(view -> presenter.sendToMail(new SendToMailDTO(
                        name.getText().toString(),
                        email.getText().toString(),
                        phone.getText().toString())
                ));

        // Moves from the info screen to the form; it can only run once a grades result has enabled
        // the button.
        getBtn.setOnClickListener(view -> {
            infoContainer.setVisibility(View.GONE);
            readyContainer.setVisibility(View.VISIBLE);
        });
        // This locked state stays until onGetTestGradesSuccess reports enough confirmed tests.
        getBtn.setEnabled(false);
        getBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_re_gr_rnd_sebd_button));
        getBtn.setText(R.string.certificate_button_get_cert);
        averageGrade.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.grade_a_plus));
        progressBar.setMax(TESTS_TO_CERT);

        // Called after every view is bound, because the result callback writes to averageGrade,
        // getBtn, progressBar and progressDesc.
        presenter.getTestGrades();

        dialog.setContentView(layout);
        return dialog;
    }

    @Override
    public void onDestroy() {
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void onGetTestGradesSuccess(TestGradesDTO data) {
        int img = data.getAverageGrade().getImage(data.getDictId());
        averageGrade.setImageDrawable(ContextCompat.getDrawable(getContext(), img));

        if(data.getConfirmed() >= TESTS_TO_CERT) {
            getBtn.setEnabled(true);
            getBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_rect_gr_rnd_send_button));
        }
        else {
            getBtn.setEnabled(false);
            getBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_re_gr_rnd_sebd_button));
        }

        progressBar.setProgress(data.getConfirmed());
        progressDesc.setText(String.format(getResources().getString(R.string.tests_passed), data.getConfirmed()));
    }

    @Override
    public void onUnknownError(int code) {

    }

    @Override
    public void onSendDTOInvalid() {
        Toast.makeText(getContext(), R.string.incorrect_input, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSendDTOValid() {
        Toast.makeText(getContext(), R.string.send, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSendToMailSuccess(boolean model) {
        if(model) {
            Toast.makeText(getContext(), getString(R.string.success), Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(getContext(), getString(R.string.fail), Toast.LENGTH_SHORT).show();
        }
        dismiss();
    }
}
