/*
 * Login screen. It pre-fills a remembered email, validates the email and password, and requests a
 * session token, with the remember flag deciding whether the email is kept. A successful login
 * logs analytics, registers the device, clears the stored city and finishes the host activity with
 * RESULT_OK. Register and password recovery open activities through the shared launcher. When one
 * of them returns RESULT_OK, this activity finishes with that result too.
 */
package net.milevik.shop.session.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.uxcam.UXCam;

import java.util.Objects;

import net.milevik.enums.MetaEventEnum;
import net.milevik.enums.UxCamEventEnum;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.device.Impl.VanirDeviceRest;
import net.milevik.repository.rest.session.Impl.IdentityRest;
import net.milevik.shop.R;
import net.milevik.shop.databinding.FragmentLoginBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.plataform.ui.MilevikFragment;
import net.milevik.shop.session.ui.RecoverPasswordActivity;
import net.milevik.shop.session.ui.RegisterActivity;

public class LoginFragment extends MilevikFragment<FragmentLoginBinding, IMilevikBaseActivity> {

    private IRepoSession repoSession;
    /**
     * Sent to generateToken. It starts true only when an email was remembered, and is then toggled
     * by the remember controls.
     */
    private boolean remember = false;
    private boolean showBack;

    public LoginFragment() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.repoSession = listener.getApplicationComponent().repoSession();
        String email = repoSession.getRememberedEmail();
        // An empty or missing remembered email leaves both the field and the checkbox clear.
        this.remember = Utils.isNotNullEmpty(email);
        if (this.remember) {
            binding.txtEmail.setText(email);
        }
        // The checkbox state is copied from the flag so the two start in step.
        binding.ckbRemember.setChecked(this.remember);
        Utils.addValidatorWatcher(binding.lyEmail, binding.txtEmail, getRemoteString(R.string.login_field_email));
        Utils.addValidatorWatcher(binding.lyPassword, binding.txtPassword, getRemoteString(R.string.login_field_password));
        binding.btnRegister.setOnClickListener(this::register);
        binding.btnLogin.setOnClickListener(this::logIn);
        binding.btnRecoverPassword.setOnClickListener(this::recoverPassword);
        binding.btnRemember.setOnClickListener(this::remember);
        binding.ckbRemember.setOnClickListener(this::rememberCheck);
        if(listener.isUxCamEnabled()){
            UXCam.occludeSensitiveView(binding.txtEmail);
            UXCam.occludeSensitiveView(binding.txtPassword);
        }
    }

    @Override
    protected FragmentLoginBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentLoginBinding.inflate(inflater, container, attachToParent);
    }

    public void setDefaultData() {
        binding.txtEmail.setText(getString(R.string.login_default_email));
        binding.txtPassword.setText(getString(R.string.login_default_password));
    }

    /**
     * Manejo del resultado de activity
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
            // Any other result code, such as a cancelled registration, leaves the user on the
            // login screen.
            if (result.getResultCode() == Activity.RESULT_OK) {
                requireActivity().setResult(result.getResultCode(), requireActivity().getIntent());
                requireActivity().finish();
            }
        }
    );

    public void register(View view) {
        launcher.launch(RegisterActivity.newIntentInstance(requireContext()));
    }

    public void logIn(View view) {
        // Only the empty-field checks run here. Errors in the credentials themselves come from the
        // server call.
        if (Utils.isAllTrue(
            Utils.fieldValid(binding.txtEmail),
            Utils.fieldValid(binding.txtPassword))) {
            IdentityRest identityRest = getActivityComponent().identity();
            identityRest.setiSuccessCallback((status, result, message) -> {
                listener.logUxCamEvent(UxCamEventEnum.Login,
                    new Pair<>("type", "login"));

                listener.logMetaEvent(MetaEventEnum.Login,
                        new Pair<>("fb_content_type", "login"));

                // The device registration result is not awaited. Its failure is only logged, and
                // the activity finishes regardless.
                VanirDeviceRest vanirDeviceRest = getApplicationComponent().vanirDeviceRest();
                vanirDeviceRest.setiFailureCallback(() -> Log.d("VanirDeviceRest", "setiFailureCallback"));
                vanirDeviceRest.register("4.0.549");
                // The result is set before finish so the caller receives RESULT_OK.
                requireActivity().setResult(Activity.RESULT_OK, requireActivity().getIntent());
                repoSession.setCity(null);
                requireActivity().finish();
            });
            identityRest.generateToken(this.remember,
                Utils.getTextValue(binding.txtEmail),
                Utils.getTextValue(binding.txtPassword),
                getRemoteString(R.string.login_loading_session));
        }
    }

    public void recoverPassword(View view) {
        // The email typed so far is trimmed and passed along to pre-fill the recovery screen.
        // requireNonNull throws if the field has no text object.
        launcher.launch(RecoverPasswordActivity.newIntentInstance(
            requireContext(), Objects.requireNonNull(binding.txtEmail.getText()).toString().trim()));
    }

    /**
     * A checkbox click toggles the box itself. remember then flips the flag and writes it back, so
     * the box and the flag stay equal.
     */
    public void rememberCheck(View view) {
        remember(view);
    }

    /**
     * Shared by the label button and the checkbox. Each call flips the flag once.
     */
    public void remember(View view) {
        this.remember = !this.remember;
        binding.ckbRemember.setChecked(this.remember);
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }
}
