/*
 * Lets the signed-in user view and edit first name, last name, phone and email. On view creation
 * the fields are filled from the session's stored account, and a request for fresh account data is
 * started whose success callback refills them; pull-to-refresh repeats that request. While the
 * request runs, shimmer placeholders replace the fields and the save button is greyed out and
 * disabled, and the finish callback restores both. Saving validates all four fields and sends them
 * to the update service; on success it reloads the fields from the returned account and shows a
 * confirmation alert.
 */
package net.milevik.shop.main.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.uxcam.UXCam;

import io.supercharge.shimmerlayout.ShimmerLayout;

import net.milevik.dtos.session.AccountDto;
import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.databinding.FragmentProfileBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class ProfileFragment extends MilevikFragment<FragmentProfileBinding, IMainListener>
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Last known account, taken from the session or from a service response. When it is null,
     * loadProfile leaves the fields untouched.
     */
    private AccountDto account;

    public ProfileFragment() {

    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each input layout gets a validator watcher labelled with that field's remote string.
        Utils.addValidatorWatcher(binding.lyNombres, binding.txtNombres, getRemoteString(R.string.profile_field_firstname));
        Utils.addValidatorWatcher(binding.lyApellidos, binding.txtApellidos, getRemoteString(R.string.profile_field_lastname));
        Utils.addValidatorWatcher(binding.lyTelefono, binding.txtTelefono, getRemoteString(R.string.profile_field_phone));
        Utils.addValidatorWatcher(binding.lyEmail, binding.txtEmail, getRemoteString(R.string.profile_field_email));

        binding.btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.btnSave.setOnClickListener(this::onSaveClick);
        binding.refresh.setOnRefreshListener(this);

        // Obtenemos la información
        getInfoAccount();

        // The session's stored account fills the fields at once; when the request above succeeds,
        // its response data replaces them.
        account = listener.getApplicationComponent().repoSession().getAccount();
        loadProfile();

        // When UXCam is enabled, the four personal fields are hidden from its recordings.
        if (listener.isUxCamEnabled()) {
            UXCam.occludeSensitiveView(binding.txtNombres);
            UXCam.occludeSensitiveView(binding.txtApellidos);
            UXCam.occludeSensitiveView(binding.txtTelefono);
            UXCam.occludeSensitiveView(binding.txtEmail);
        }
    }

    /**
     * Shows the placeholder and hides the real field, so only one of the two is visible for each
     * field.
     */
    private void showShimmer(ShimmerLayout shimmerLayout, TextInputLayout textInputLayout) {
        shimmerLayout.startShimmerAnimation();
        showView(shimmerLayout);
        hideView(textInputLayout);
    }

    /**
     * The reverse of showShimmer: the placeholder is hidden and its animation stopped before the
     * field comes back.
     */
    private void hideShimmer(ShimmerLayout shimmerLayout, TextInputLayout textInputLayout) {
        hideView(shimmerLayout);
        shimmerLayout.stopShimmerAnimation();
        showView(textInputLayout);
    }

    public void showShimmer() {
        showShimmer(binding.shimmerNombres, binding.lyNombres);
        showShimmer(binding.shimmerApellidos, binding.lyApellidos);
        showShimmer(binding.shimmerEmail, binding.lyEmail);
        showShimmer(binding.shimmerTelefono, binding.lyTelefono);
    }

    public void hideShimmer() {
        hideShimmer(binding.shimmerNombres, binding.lyNombres);
        hideShimmer(binding.shimmerApellidos, binding.lyApellidos);
        hideShimmer(binding.shimmerEmail, binding.lyEmail);
        hideShimmer(binding.shimmerTelefono, binding.lyTelefono);
    }

    /**
     * Chains callbacks on the info-account request before info() starts it. The progress callback
     * disables saving and shows the shimmers. Success swaps in the returned account. Failure or a
     * logical error leaves the screen with a back press. Finish re-enables saving with the primary
     * colours, so the button is disabled only while the request runs.
     */
    private void getInfoAccount() {
        listener.getActivityComponent()
                .infoAccount()
                .setiShowProgressDialog(type -> {
                    // Stops the pull-to-refresh spinner so the shimmers are the only loading
                    // indicator.
                    binding.refresh.setRefreshing(false);
                    showShimmer();
                    Utils.setBackgroundTint(binding.btnSave, ContextCompat.getColor(requireContext(), R.color.default_background));
                    binding.btnSave.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
                    binding.btnSave.setEnabled(false);
                })
                .setiSuccessCallback((code, response, message) -> {
                    account = response.getData();
                    loadProfile();
                })
                .setiFailureCallback(() -> requireActivity().onBackPressed())
                .setiErrorLogicoCallback((code, message, data) -> requireActivity().onBackPressed())
                .<net.milevik.repository.rest.session.Impl.InfoAccountRest>setiFinishCallback(() -> {
                    binding.refresh.setRefreshing(false);
                    hideShimmer();
                    Utils.setBackgroundTint(binding.btnSave, ContextCompat.getColor(requireContext(), R.color.colorPrimary));
                    binding.btnSave.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                    binding.btnSave.setEnabled(true);
                })
                .info();
    }

    @Override
    protected FragmentProfileBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return FragmentProfileBinding.inflate(inflater, container, attachToParent);
    }

    private void loadProfile() {
        if (account != null) {
            binding.txtApellidos.setText(account.getLastName());
            binding.txtEmail.setText(account.getEmail());
            binding.txtNombres.setText(account.getFirstName());
            binding.txtTelefono.setText(account.getPhone());
        }
    }

    private void onSaveClick(View view) {
        // Ignores clicks while the info request has the button disabled.
        if (!view.isEnabled()) {
            return;
        }

        // Java evaluates every argument before isAllTrue runs, so fieldValid is called for each
        // field even when an earlier one fails.
        if (Utils.isAllTrue(
                Utils.fieldValid(binding.txtNombres),
                Utils.fieldValid(binding.txtApellidos),
                Utils.fieldValid(binding.txtTelefono),
                Utils.fieldValid(binding.txtEmail)
        )) {
            // Only a success callback is set here. The field values are read at the moment update
            // is called, and the last argument is the remote saving message.
            listener.getActivityComponent()
                    .updateAccount()
                    .<net.milevik.repository.rest.session.Impl.UpdateAccountRest>setiSuccessCallback((code, response, message) -> {
                        account = response.getData();
                        loadProfile();
                        showAlert(null,
                                getRemoteString(R.string.profile_saved_title),
                                getRemoteString(R.string.profile_saved_message),
                                null,
                                getRemoteString(R.string.profile_saved_accept),
                                "",
                                "RegisterAccountRest", TipoAlerta.SUCCESS);
                    }).update(
                    Utils.getTextValue(binding.txtNombres),
                    Utils.getTextValue(binding.txtApellidos),
                    Utils.getTextValue(binding.txtTelefono),
                    Utils.getTextValue(binding.txtEmail),
                    getRemoteString(R.string.profile_saving_message));
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the same request, including its progress and finish changes to
        // the UI.
        getInfoAccount();
    }
}
