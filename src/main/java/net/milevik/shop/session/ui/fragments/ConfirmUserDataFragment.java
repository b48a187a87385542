/*
 * Lets a user confirm and correct the name, last name, phone and email on their account. It
 * pre-fills the form from the session account and, when the confirm button is pressed and all
 * checks pass, sends an update. When the update succeeds, the host activity finishes with
 * RESULT_OK. A registration event goes to both analytics services each time the view is created.
 */
package net.milevik.shop.session.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.uxcam.UXCam;

import net.milevik.dtos.session.AccountDto;
import net.milevik.enums.MetaEventEnum;
import net.milevik.enums.UxCamEventEnum;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.session.Impl.UpdateAccountRest;
import net.milevik.shop.R;
import net.milevik.shop.databinding.FragmentConfirmUserDataBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class ConfirmUserDataFragment extends MilevikFragment<FragmentConfirmUserDataBinding, IMilevikBaseActivity> {

    private IRepoSession repoSession;

    public ConfirmUserDataFragment() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.logUxCamEventSimple(UxCamEventEnum.AccountRegistration);
        listener.logMetaEventSimple(MetaEventEnum.AccountRegistration);
        // The repository is assigned here, before the prefill below reads the stored account.
        repoSession = listener.getApplicationComponent().repoSession();
        Utils.addValidatorWatcher(binding.lyNombres, binding.txtNombres, getRemoteString(R.string.user_data_field_firstname));
        Utils.addValidatorWatcher(binding.lyApellidos, binding.txtApellidos, getRemoteString(R.string.user_data_field_lastname));
        Utils.addValidatorWatcher(binding.lyTelefono, binding.txtTelefono, getRemoteString(R.string.user_data_field_phone));
        Utils.addValidatorWatcher(binding.lyEmail, binding.txtEmail, getRemoteString(R.string.user_data_field_email));
        // confirm is bound through a method reference and makes its own enabled check.
        binding.btnConfirm.setOnClickListener(this::confirm);
        // Sensitive fields are masked only when UXCam is enabled. Other steps here run either way.
        if(listener.isUxCamEnabled()){
            UXCam.occludeSensitiveView(binding.txtApellidos);
            UXCam.occludeSensitiveView(binding.txtNombres);
            UXCam.occludeSensitiveView(binding.txtTelefono);
            UXCam.occludeSensitiveView(binding.txtEmail);
        }
        AccountDto accountDto = repoSession.getAccount();
        // With no stored account, the form stays empty and the user types every value.
        if (accountDto != null) {
            binding.txtApellidos.setText(accountDto.getLastName());
            binding.txtNombres.setText(accountDto.getFirstName());
            binding.txtEmail.setText(accountDto.getEmail());
            binding.txtTelefono.setText(accountDto.getPhone());
        }
    }

    @Override
    protected FragmentConfirmUserDataBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentConfirmUserDataBinding.inflate(inflater, container, attachToParent);
    }

    public void confirm(View view) {
        if (view.isEnabled()) {
            // Every argument is evaluated before isAllTrue. The email field therefore goes through
            // both the plain check and the format check, and its layout shows the format error.
            if (Utils.isAllTrue(
                    Utils.fieldValid(binding.txtNombres),
                    Utils.fieldValid(binding.txtApellidos),
                    Utils.fieldValid(binding.txtTelefono),
                    Utils.fieldValid(binding.txtEmail),
                    Utils.fieldEmailValid(binding.lyEmail, binding.txtEmail, getRemoteString(R.string.user_data_field_email)))) {
                UpdateAccountRest updateAccountRest = getActivityComponent().updateAccount();
                // Only a successful update closes the screen. The activity's own intent is
                // returned as the result data.
                updateAccountRest.setiSuccessCallback((status, result, message) -> {
                    requireActivity().setResult(Activity.RESULT_OK, requireActivity().getIntent());
                    requireActivity().finish();
                });
                updateAccountRest.update(
                        Utils.getTextValue(binding.txtNombres),
                        Utils.getTextValue(binding.txtApellidos),
                        Utils.getTextValue(binding.txtTelefono),
                        Utils.getTextValue(binding.txtEmail), getRemoteString(R.string.user_data_sending_request));
            }
        }
    }

}
