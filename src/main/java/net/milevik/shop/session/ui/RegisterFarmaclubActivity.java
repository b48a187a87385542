/*
 * Lets the user review and complete account data while linking to Farmaclub. The caller's
 * VinculateAccountResponse arrives as an Intent extra, and VinculateFarmaclubController fills the
 * form fields from it. Continue sends the edited fields back through the same controller. When the
 * save succeeds, SuccessFarmaclubActivity opens, and its return closes this screen with RESULT_OK.
 * The back buttons close it with RESULT_CANCELED, so the caller can tell a finished link from one
 * the user left.
 */
package net.milevik.shop.session.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import net.milevik.dtos.session.AccountDto;
import net.milevik.dtos.session.VinculateAccountResponse;
import net.milevik.shop.databinding.ActivityRegisterFarmaclubBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;
import net.milevik.shop.session.ui.controllers.VinculateFarmaclubController;

public class RegisterFarmaclubActivity extends MilevikActivity<ActivityRegisterFarmaclubBinding> {
    /**
     * The extra key that newIntentInstance writes and onCreate reads. Both must use the same
     * constant.
     */
    private static final String VINCULATE_ACCOUNT = "VINCULATE_ACCOUNT";
    private VinculateFarmaclubController vinculateFarmaclubController;
    private VinculateAccountResponse vinculateAccount;

    public RegisterFarmaclubActivity() {
        super(ActivityRegisterFarmaclubBinding.class);
    }

    /**
     * Registered as a field initializer, because launchers must be registered before the activity
     * is started. The callback ignores the result code: any return from the success screen,
     * including back, leads to resultOk().
     */
    ActivityResultLauncher<Intent> successLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> resultOk());

    public static Intent newIntentInstance(Context context, VinculateAccountResponse vinculateAccount) {
        Intent intent = new Intent(context, RegisterFarmaclubActivity.class);
        intent.putExtra(VINCULATE_ACCOUNT, vinculateAccount);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getParcelableExtra returns null when the extra is absent; the value is passed on to the
        // controller unchanged.
        vinculateAccount=getIntent().getParcelableExtra(VINCULATE_ACCOUNT);
        vinculateFarmaclubController = new VinculateFarmaclubController(this);
        // The controller receives each input layout with its text field, plus the message view, so
        // it can fill them and show errors on them.
        vinculateFarmaclubController.onCreateVinculateAccountView(binding.txtInfoFarmaclubNumeroIdentidad, binding.lyInfoFarmaclubNombre, binding.txtInfoFarmaclubNombre, binding.lyInfoFarmaclubApellidos, binding.txtInfoFarmaclubApellidos, binding.lyInfoFarmaclubEmail, binding.txtInfoFarmaclubEmail, binding.lyInfoFarmaclubCelular, binding.txtInfoFarmaclubCelular, binding.message, vinculateAccount);
        binding.btnInfoFarmaclubContinuar.setOnClickListener(this::onContinueClick);
        binding.btnInfoFarmaclubBack.setOnClickListener(v -> back());
        binding.btnBack.setOnClickListener(v -> back());

    }

    public void onContinueClick(View view) {
        // Passes the same fields and the original response. The controller calls
        // successDataUpdatend only after a successful update.
        vinculateFarmaclubController.editAccount(binding.lyInfoFarmaclubNombre, binding.txtInfoFarmaclubNombre, binding.lyInfoFarmaclubApellidos, binding.txtInfoFarmaclubApellidos, binding.lyInfoFarmaclubEmail, binding.txtInfoFarmaclubEmail, binding.lyInfoFarmaclubCelular, binding.txtInfoFarmaclubCelular, vinculateAccount, this::successDataUpdatend);
    }

    public void back() {
        // Tells the caller that no link was completed.
        setResult(RESULT_CANCELED);
        finish();
    }

    public void resultOk() {
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Called by the controller with the updated account. It opens the confirmation screen, and
     * that screen's return triggers resultOk().
     */
    private void successDataUpdatend(AccountDto account) {
        Intent intent = SuccessFarmaclubActivity.newInstance(this);
        successLauncher.launch(intent);


    }
}
