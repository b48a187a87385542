/*
 * Screen where the user types a card number to link to the account, with links to terms and policy
 * and an option to skip. The controller receives the button and the number field and, on a
 * response, this screen opens the registration screen with that response for a result. If
 * registration returns OK, this screen also returns OK and finishes, so its caller sees success.
 * Skipping returns CANCELED.
 */
package net.milevik.shop.session.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.uxcam.UXCam;

import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityAgregarDocumentoIdentidadBinding;
import net.milevik.shop.main.ui.PageDirectActivity;
import net.milevik.shop.plataform.ui.MilevikActivity;
import net.milevik.shop.session.ui.controllers.VinculateFarmaclubController;

public class AgregarDocumentoIdentidadActivity extends MilevikActivity<ActivityAgregarDocumentoIdentidadBinding> {
    private VinculateFarmaclubController vinculateFarmaclubController;
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Any other result code, such as the user backing out of registration, leaves the
                // user on this screen to try again.
                if (result.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            });

    public AgregarDocumentoIdentidadActivity() {
        super(ActivityAgregarDocumentoIdentidadBinding.class);
    }

    public static Intent newIntentInstance(Context context) {
        return new Intent(context, AgregarDocumentoIdentidadActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before the controller is built, so injected members are ready when it is
        // set up.
        getActivityComponent().inject(this);

        vinculateFarmaclubController = new VinculateFarmaclubController(this);
        vinculateFarmaclubController.subscribeRegister(binding.btnAgregarFarmaclub, binding.txtNumeroCarnet, (response) -> {
            resultLauncher.launch(RegisterFarmaclubActivity.newIntentInstance(this, response));
        });

        // Title and URL both come from remote strings, so each link's text and target can change
        // without a new build.
        binding.btnTerms.setOnClickListener(v -> startActivity(PageDirectActivity.newInstance(this, getRemoteString(R.string.farmaclub_terms), getRemoteString(R.string.farmaclub_terms_url))));
        binding.btnPolicy.setOnClickListener(v -> startActivity(PageDirectActivity.newInstance(this, getRemoteString(R.string.farmaclub_policy), getRemoteString(R.string.farmaclub_policy_url))));
        binding.lblOmitir.setOnClickListener(v -> omitir());

        binding.btnBack.setOnClickListener(v -> onBackPressed());

        if (isUxCamEnabled()) {
            // Hides the card number field from UXCam session recordings.
            UXCam.occludeSensitiveView(binding.txtNumeroCarnet);
        }
    }

    public void omitir() {
        // The result is set first so CANCELED is the one delivered when the screen closes.
        setResult(RESULT_CANCELED);
        onBackPressed();
    }
}
