/*
 * Lets a signed-in user change their password by entering the current one, a new one and a
 * confirmation. The new password's minimum length starts at 8 and is replaced by a remote value
 * when that value parses as an integer; the same number drives the field validator and the hint
 * text. Confirmation is rechecked on every edit of either the new or the confirm field. Save sends
 * all three values only when every check passes, and a success alert closes the screen once the
 * user dismisses it.
 */
package net.milevik.shop.session.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.uxcam.UXCam;

import javax.inject.Inject;

import net.milevik.dtos.session.AccountDto;
import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.session.Impl.ChangePasswordRest;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityChangePasswordBinding;
import net.milevik.shop.main.utils.MilevikUtilities;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class ChangePasswordActivity extends MilevikActivity<ActivityChangePasswordBinding> {
    @Inject
    IRepoSession repoSession;

    private String email;
    /**
     * Minimum length for the new password; the constructor default is used if the remote value
     * cannot be parsed.
     */
    private int newPasswordMin;

    public ChangePasswordActivity() {
        super(ActivityChangePasswordBinding.class);
        newPasswordMin = 8;
    }

    public static Intent newIntentInstance(Context context) {
        return new Intent(context, ChangePasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivityComponent().inject(this);
        try {
            // Example: remote value "10" sets the minimum to 10; a value such as "abc" throws and
            // the minimum stays 8.
            newPasswordMin = Integer.parseInt(getRemoteString(R.string.change_password_new_password_min));
        } catch (Exception ignore) {
            // keep the default minimum when the remote value is not a number
        }

        Utils.addValidatorWatcher(binding.lyPassword, binding.txtPassword, getRemoteString(R.string.change_password_field_password));
        // Only the new password field gets the length rule; the current password field is checked
        // with the validator's default rules.
        Utils.addValidatorWatcher(binding.lyNewPassword, binding.txtNewPassword, getRemoteString(R.string.change_password_field_new_password), newPasswordMin);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validateConfirmNewPassword();
            }
        };
        // One watcher serves both fields, so changing the new password after confirming it also
        // updates the mismatch error.
        binding.txtNewPassword.addTextChangedListener(watcher);
        binding.txtConfirmaPassword.addTextChangedListener(watcher);

        MilevikUtilities.putValue(this, binding.lblNewPasswordLeyend, R.string.change_password_new_password_leyend, newPasswordMin);
        // Starts empty so the recover-password screen gets an empty string, not null, when no
        // account is stored.
        email = "";
        AccountDto accountDto = repoSession.getAccount();
        if (accountDto != null) {
            email = accountDto.getEmail();
        }

        binding.btnRecoverPassword.setOnClickListener(v -> startActivity(RecoverPasswordActivity.newIntentInstance(this, email)));
        Utils.undelineTextView(binding.btnRecoverPassword);

        binding.btnBack.setOnClickListener(this::retroceder);
        binding.btnSave.setOnClickListener(this::save);

        if (isUxCamEnabled()) {
            // Hides all three password fields from UXCam session recordings.
            UXCam.occludeSensitiveView(binding.txtConfirmaPassword);
            UXCam.occludeSensitiveView(binding.txtNewPassword);
            UXCam.occludeSensitiveView(binding.txtPassword);
        }
    }

    /**
     * Returns true only when the confirmation is non-empty and equals the new password exactly;
     * otherwise it sets a required or a mismatch error on the confirm layout and returns false.
     */
    private boolean validateConfirmNewPassword() {
        String newPassword = Utils.getTextValue(binding.txtConfirmaPassword);

        if (!Utils.isNullOrEmpty(newPassword)) {
            if (Utils.getTextValue(binding.txtNewPassword).equals(newPassword)) {
                binding.lyConfirmaPassword.setError(null);
                return true;
            }

            binding.lyConfirmaPassword.setError(getRemoteString(R.string.change_password_password_equals));
            return false;
        }
        // Reached when the confirmation is null or empty, whatever the new password holds.
        binding.lyConfirmaPassword.setError(getRemoteString(R.string.change_password_new_password_required));
        return false;
    }

    public void save(View v) {
        // Java evaluates all four arguments before isAllTrue runs, so every check runs and can
        // show its error even when an earlier one fails.
        if (Utils.isAllTrue(
                Utils.fieldValid(binding.txtPassword),
                Utils.fieldValid(binding.txtNewPassword)
                , Utils.fieldValid(binding.txtConfirmaPassword),
                validateConfirmNewPassword())
        ) {
            ((ChangePasswordRest) getActivityComponent().changePassword().setiSuccessCallback((status, dto, errors) -> {
                // The success alert's callback finishes the screen, so the user sees the
                // confirmation before leaving; the last string passed to change is the progress
                // message shown while the request runs.
                showAlert((data) -> finish(), getRemoteString(R.string.change_password_success_title), getRemoteString(R.string.change_password_success_message), "ChangePasswordRest", TipoAlerta.SUCCESS);
            })).change(Utils.getTextValue(binding.txtPassword), Utils.getTextValue(binding.txtNewPassword), Utils.getTextValue(binding.txtConfirmaPassword), getRemoteString(R.string.change_password_sending_request));
        }
    }

    public void retroceder(View v) {
        // Back just closes the screen without sending anything.
        finish();
    }
}
