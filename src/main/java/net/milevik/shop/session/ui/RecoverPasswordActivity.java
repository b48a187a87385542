/*
 * Prefills the email from the EMAIL extra, checks it on submit and sends the recovery request; on
 * success the confirmation screen starts and this one closes. The back button only finishes, and
 * two links open a phone dial or a WhatsApp chat with the number and text taken from remote
 * strings.
 */
package net.milevik.shop.session.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.uxcam.UXCam;

import javax.inject.Inject;

import net.milevik.lib.utilities.Utils;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.session.Impl.RecoverPasswordRest;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityRecuperarContrasenaRegistroMailBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;

/**
 * Asks the backend to mail a password reset to the typed email, then shows
 * RecoverPasswordConfirmActivity in its place. It never sets RESULT_OK: to the login screen that
 * result means a session was opened.
 */
public class RecoverPasswordActivity extends MilevikActivity<ActivityRecuperarContrasenaRegistroMailBinding> {

    public static final String EMAIL = "EMAIL";

    @Inject
    IRepoSession repoSession;

    public RecoverPasswordActivity() {
        super(ActivityRecuperarContrasenaRegistroMailBinding.class);
    }

    public static Intent newIntentInstance(Context context, String email) {
        Intent intent = new Intent(context, RecoverPasswordActivity.class);
        intent.putExtra(EMAIL, email);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivityComponent().inject(this);

        String email = getIntent().getStringExtra(EMAIL);
        // A null or empty extra leaves the field as the layout sets it.
        if (Utils.isNotNullEmpty(email))
            binding.txtEmail.setText(email);
        // The watcher re-checks the field as the user types, using the same label that
        // fieldEmailValid gets on submit.
        Utils.addValidatorWatcher(binding.lyEmail, binding.txtEmail, getRemoteString(R.string.login_field_email));

        binding.btnRecuperarContrasena.setOnClickListener(this::recoverPassword);
        binding.btnBack.setOnClickListener(this::retroceder);

        binding.lblCallNow.setOnClickListener(this::onCallNowClick);
        binding.lblSendToWpp.setOnClickListener(this::onSendToWppClick);
        Utils.undelineTextView(binding.lblCallNow);
        Utils.undelineTextView(binding.lblSendToWpp);

        // Hides the email in UXCam session recordings.
        if (isUxCamEnabled()) {
            UXCam.occludeSensitiveView(binding.txtEmail);
        }
    }

    public void recoverPassword(View view) {
        // An empty or malformed email puts its message on lyEmail and sends nothing.
        if (Utils.fieldEmailValid(binding.lyEmail, binding.txtEmail, getRemoteString(R.string.login_field_email))) {
            RecoverPasswordRest recoverPasswordRest = getActivityComponent().recoverPassword();
            // No other callback is set here, so only a success moves on to the confirmation screen
            // and closes this one.
            recoverPasswordRest.setiSuccessCallback((status, response, message) -> {
                startActivity(RecoverPasswordConfirmActivity.newIntentInstance(this));
                finish();
            });
            // The email goes out as getTextValue returns it, with surrounding blanks trimmed.
            recoverPasswordRest.recoverPassword(Utils.getTextValue(binding.txtEmail), getRemoteString(R.string.main_loading_general));
        }
    }

    /**
     * Finishes without setting a result, so the caller sees RESULT_CANCELED.
     */
    public void retroceder(View view) {
        finish();
    }

    public void onCallNowClick(View view) {
        Utils.dialTelefono(this, getRemoteString(R.string.callcenter_contact_number_call));
    }

    public void onSendToWppClick(View view) {
        Utils.abrirWhatsApp(this, getRemoteString(R.string.callcenter_contact_number_whastapp), getRemoteString(R.string.callcenter_contact_whastapp_message));
    }
}
