/*
 * Shows the screen that confirms a password-recovery message was sent, with a way out and two ways
 * to reach the call center. The close and back buttons both just finish the activity. The two
 * contact labels read the phone number and WhatsApp message from remote strings, so they can
 * change without a new build.
 */
package net.milevik.shop.session.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import net.milevik.lib.utilities.Utils;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityRecuperarContrasenaEnvioMailBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class RecoverPasswordConfirmActivity extends MilevikActivity<ActivityRecuperarContrasenaEnvioMailBinding> {


    /**
     * Gives the base activity the binding class; the binding field the handlers use comes from it.
     */
    public RecoverPasswordConfirmActivity() {
        super(ActivityRecuperarContrasenaEnvioMailBinding.class);
    }

    @Inject
    IRepoSession repoSession;

    public static Intent newIntentInstance(Context context) {
        return new Intent(context, RecoverPasswordConfirmActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first because the listeners below read binding.
        super.onCreate(savedInstanceState);

        // CAPTURAR/INICIALIZAR DEPENDENCIAS NUEVAS
        this.getActivityComponent().inject(this);

        // SETEAMOS LAS FUNCIONES DE LA VISTA
        binding.btnRecuperarContrasenaCerrar.setOnClickListener(this::recoverPassword);
        binding.btnBack.setOnClickListener(this::retroceder);

        binding.lblCallNow.setOnClickListener(this::onCallNowClick);
        binding.lblSendToWpp.setOnClickListener(this::onSendToWppClick);

        // Underlines both contact labels so they read as tappable links.
        Utils.undelineTextView(binding.lblCallNow);
        Utils.undelineTextView(binding.lblSendToWpp);

    }

    public void recoverPassword(View view) {
        finish();
    }

    public void retroceder(View view) {
        finish();
    }

    public void onCallNowClick(View view) {
        // The number is resolved through getRemoteString, so the resource id is a key and not a
        // fixed value.
        Utils.dialTelefono(this, this.getRemoteString(R.string.callcenter_contact_number_call));
    }

    public void onSendToWppClick(View view) {
        // Opens WhatsApp with a remote-configured number and a prefilled message.
        Utils.abrirWhatsApp(this, this.getRemoteString(R.string.callcenter_contact_number_whastapp), this.getRemoteString(R.string.callcenter_contact_whastapp_message));
    }
}
