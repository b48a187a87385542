/*
 * Shows an account registration form, checks each field as the user types, and on submit registers
 * the account and then requests a session token with the same email and password. onViewCreated
 * attaches the field validators, the confirm-password watcher and the button handler.
 * registerAccount runs every check again and then chains the REST callbacks, so the activity
 * finishes only inside the token request's success callback. passwordMin is shared by the password
 * validator, the confirm check and the legend text, so it has to be resolved before any of them is
 * set up.
 */
package net.milevik.shop.session.ui.fragments;

import static net.milevik.lib.utilities.Utils.addValidatorWatcher;
import static net.milevik.lib.utilities.Utils.fieldEmailValid;
import static net.milevik.lib.utilities.Utils.fieldValid;
import static net.milevik.lib.utilities.Utils.getTextValue;
import static net.milevik.lib.utilities.Utils.isAllTrue;
import static net.milevik.shop.main.utils.MilevikUtilities.putValue;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.uxcam.UXCam;

import java.text.MessageFormat;
import java.util.UUID;

import net.milevik.enums.MetaEventEnum;
import net.milevik.enums.UxCamEventEnum;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.device.Impl.VanirDeviceRest;
import net.milevik.repository.rest.session.Impl.IdentityRest;
import net.milevik.repository.rest.session.Impl.RegisterAccountRest;
import net.milevik.shop.R;
import net.milevik.shop.databinding.FragmentRegisterBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class RegisterFragment extends MilevikFragment<FragmentRegisterBinding, IMilevikBaseActivity> {
    private IRepoSession repoSession;
    /**
     * Default minimum password length, kept when the remote value cannot be parsed as an integer.
     */
    private int passwordMin = 8;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.logUxCamEventSimple(UxCamEventEnum.AccountRegistration);
        listener.logMetaEventSimple(MetaEventEnum.AccountRegistration);
        // repoSession is used after a successful login to clear the stored city.
        repoSession = listener.getApplicationComponent().repoSession();

        try {
            // Any parse failure, such as non-numeric remote text, is swallowed and leaves the
            // default of 8; this must run before the password watcher and the legend below read
            // passwordMin.
            passwordMin = Integer.parseInt(getRemoteString(R.string.change_password_new_password_min));
        } catch (Exception ex) {
        }

        addValidatorWatcher(binding.lyNombres, binding.txtNombres, getRemoteString(R.string.register_field_firstname));
        addValidatorWatcher(binding.lyApellidos, binding.txtApellidos, getRemoteString(R.string.register_field_lastname));
        addValidatorWatcher(binding.lyTelefono, binding.txtTelefono, getRemoteString(R.string.register_field_phone));
        addValidatorWatcher(binding.lyEmail, binding.txtEmail, getRemoteString(R.string.register_field_email));
        // Of these watchers, only the password one is given the minimum length.
        addValidatorWatcher(binding.lyPassword, binding.txtPassword, getRemoteString(R.string.register_field_password), passwordMin);

        // The confirm field gets its own watcher because its rule compares against the password
        // field.
        binding.txtConfirmaPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                ValidateConfirmaContrasena(editable);
            }
        });

        binding.btnRegistrarCuentaUsuario.setOnClickListener(this::registerAccount);
        // The legend shows the same passwordMin the validators use, either the remote value or 8.
        putValue(listener, binding.lblPasswordLeyend, R.string.change_password_new_password_leyend, passwordMin);

        // The six input views are hidden from session recordings only when UXCam is enabled.
        if (listener.isUxCamEnabled()) {
            UXCam.occludeSensitiveView(binding.txtApellidos);
            UXCam.occludeSensitiveView(binding.txtNombres);
            UXCam.occludeSensitiveView(binding.txtTelefono);
            UXCam.occludeSensitiveView(binding.txtEmail);
            UXCam.occludeSensitiveView(binding.txtConfirmaPassword);
            UXCam.occludeSensitiveView(binding.txtPassword);
        }
    }
    // Fills the form with random test data
    private boolean fillTestData(View view) {
        // Math.random() is in [0,1), so the phone value is floor(r*10000000 + 70000000), within
        // 70000000..79999999; the UUID with dashes removed fills both names and the email local
        // part.
        String suffix = "" + (int)Math.floor((Math.random() * 10000000) + 70000000);
        String value = UUID.randomUUID().toString();
        value = value.replace("-", "");
        binding.txtNombres.setText(value);
        binding.txtApellidos.setText(value);
        binding.txtTelefono.setText(suffix);
        binding.txtEmail.setText(MessageFormat.format("{0}@{1}", value, getString(R.string.register_default_domain)));
        binding.txtPassword.setText(getString(R.string.register_default_password));
        binding.txtConfirmaPassword.setText(getString(R.string.register_default_password));
        return false;
    }

    @Override
    protected FragmentRegisterBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentRegisterBinding.inflate(inflater, container, attachToRoot);
    }
    /**
     * Applies three rules in order (required, at least passwordMin characters, equal to
     * txtPassword) and stops at the first failure, shows its message on the layout and returns
     * false. For example, with passwordMin 8, "abc" gets the length error. When all three rules
     * pass, the error is cleared and it returns true.
     */
    private boolean ValidateConfirmaContrasena(Editable s)
    {
        if (!fieldValid(binding.lyConfirmaPassword, binding.txtConfirmaPassword, "Confirma Contraseña")) return false;
        if (getTextValue(binding.txtConfirmaPassword).length() < passwordMin)
        {
            binding.lyConfirmaPassword.setError("El campo Confirma Contraseña debe tener como mínimo " + passwordMin + " caracteres.");
            return false;
        }
        if (!s.toString().equals(binding.txtPassword.getText().toString())) {
            binding.lyConfirmaPassword.setError("El campo Confirma Contraseña debe coincidir con el campo Contraseña.");
            return false;
        }
        binding.lyConfirmaPassword.setError(null);
        return true;
    }


    /*************************************** VALIDACIONES *****************************************/
    public void registerAccount(View view) {
        // Ignores clicks while the button is disabled.
        if (!view.isEnabled()) return;
        // Java evaluates every argument before isAllTrue runs, so each validator executes and all
        // invalid fields show their errors at once, not only the first.
        if (!isAllTrue(
                fieldValid(binding.txtNombres),
                fieldValid(binding.txtApellidos),
                fieldValid(binding.txtTelefono),
                fieldValid(binding.txtEmail),
                fieldEmailValid(binding.lyEmail, binding.txtEmail, getRemoteString(R.string.register_field_email)),
                fieldValid(binding.txtPassword, passwordMin),
                ValidateConfirmaContrasena(binding.txtConfirmaPassword.getText())
        )) return;

        ((RegisterAccountRest) getActivityComponent().registerAccount()
            .setiSuccessCallback((response, data, message) -> {
                // RESULT_OK is set as soon as the account exists, before the device registration
                // and token steps run.
                requireActivity().setResult(Activity.RESULT_OK, requireActivity().getIntent());
                ((VanirDeviceRest) getApplicationComponent().vanirDeviceRest()
                    .setiFailureCallback(() -> Log.d("VanirDeviceRest","setiFailureCallback")))
                    .register("4.0.549");

                ((IdentityRest) getActivityComponent().identity()
                    .setiSuccessCallback((response2, data2, message2) -> {
                        // The token success is logged as a login of type "registration" in both
                        // event streams.
                        listener.logUxCamEvent(UxCamEventEnum.Login, new Pair<>("type", "registration"));
                        listener.logMetaEvent(MetaEventEnum.Login, new Pair[]{new Pair("fb_content_type", "registration")});

                        ((VanirDeviceRest) getApplicationComponent().vanirDeviceRest()
                            .setiFailureCallback(() -> Log.d("VanirDeviceRest","setiFailureCallback")))
                            .register("4.0.549");
                        // The extra is added to the activity's own intent, and the result is set
                        // again so the returned intent carries it.
                        requireActivity().getIntent().putExtra("AddressEmpty", true);
                        requireActivity().setResult(Activity.RESULT_OK, requireActivity().getIntent());
                        // The stored city is cleared before finishing.
                        repoSession.setCity(null);
                        requireActivity().finish();
                    }))
                    .generateToken(
                        true,
                        getTextValue(binding.txtEmail),
                        getTextValue(binding.txtPassword),
                        getRemoteString(R.string.login_loading_session)
                    );
            })).registerAccount(
                getTextValue( binding.txtNombres),
                getTextValue( binding.txtApellidos),
                getTextValue( binding.txtTelefono),
                getTextValue( binding.txtEmail),
                getTextValue( binding.txtPassword),
                getTextValue( binding.txtConfirmaPassword),
                getRemoteString(R.string.register_sending_request)
            );
    }
}
