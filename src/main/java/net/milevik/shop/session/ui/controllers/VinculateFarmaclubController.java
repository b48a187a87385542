/*
 * Drives the loyalty-account linking flow for a shop session: register sends the signed-in account
 * plus a typed identity number and hands the server's link response to a listener.
 * onCreateVinculateAccountView then fills a dialog's fields from that response. editAccount saves
 * field changes first when allowed, then calls attach, and attach's success leads to
 * loadAccountInfo, which logs analytics and returns the refreshed account. Each step is an
 * asynchronous REST call whose success callback starts the next one, so the listener passed to
 * editAccount or attach is reached only through that chain of success callbacks.
 */
package net.milevik.shop.session.ui.controllers;

import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.uxcam.UXCam;

import net.milevik.dtos.session.AccountDto;
import net.milevik.dtos.session.VinculateAccountResponse;
import net.milevik.enums.MetaEventEnum;
import net.milevik.enums.UxCamEventEnum;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.session.Impl.AttachAccountRest;
import net.milevik.repository.rest.session.Impl.EditFarmaclubRest;
import net.milevik.repository.rest.session.Impl.InfoAccountRest;
import net.milevik.repository.rest.session.Impl.VinculateAccountRest;
import net.milevik.shop.R;
import net.milevik.shop.di.IActivityComponent;
import net.milevik.shop.di.IApplicationComponent;
import net.milevik.shop.main.IMilevikBaseActivity;

public class VinculateFarmaclubController {

    /**
     * Host activity, kept for remote strings and analytics logging. The components and
     * repositories below are all taken from it once, in the constructor.
     */
    private IMilevikBaseActivity iMilevikBaseActivity;
    private IApplicationComponent applicationComponent;
    private IActivityComponent activityComponent;
    private IRepoSession repoSession;
    private IRepoRemoteString repoRemoteString;

    public VinculateFarmaclubController(IMilevikBaseActivity iMilevikBaseActivity) {
        this.applicationComponent = iMilevikBaseActivity.getApplicationComponent();
        this.activityComponent = iMilevikBaseActivity.getActivityComponent();
        this.repoSession = this.applicationComponent.repoSession();
        this.repoRemoteString = this.applicationComponent.repoRemoteString();
        this.iMilevikBaseActivity = iMilevikBaseActivity;
    }

    /**
     * Runs register only while the clicked view is enabled, so a disabled button ignores taps.
     */
    public void subscribeRegister(View view, TextView txtNumeroIdentidad, Utils.IParametrizableListener<VinculateAccountResponse> listener) {
        view.setOnClickListener(innerView -> {
            if (innerView.isEnabled()) {
                register(txtNumeroIdentidad, listener);
            }
        });
    }

    /**
     * Validates the identity number only. Every other value sent comes from the stored session
     * account.
     */
    public void register(TextView txtNumeroIdentidad, Utils.IParametrizableListener<VinculateAccountResponse> listener) {
        if (Utils.isAllTrue(
                Utils.fieldValid(txtNumeroIdentidad)
        )) {
            AccountDto account = this.repoSession.getAccount();
            VinculateAccountRest vinculateAccountRest = activityComponent.vinculateAccount();
            // The callback is set before vinculate is called, so the response can't arrive before
            // a handler is in place. It passes only the payload from result.getData() to the
            // listener.
            vinculateAccountRest.setiSuccessCallback((status, result, message) -> {
                listener.result(result.getData());
            });
            vinculateAccountRest.vinculate(
                    account.getFirstName(),
                    account.getLastName(),
                    account.getEmail(),
                    account.getPhone(),
                    Utils.getTextValue(txtNumeroIdentidad),
                    account.getCustomerId(),
                    account.getErpMilevikId(),
                    iMilevikBaseActivity.getRemoteString(R.string.farmaclub_sending_request)
            );
        }
    }

    public void onCreateVinculateAccountView(
            EditText numeroIdentidad,
            TextInputLayout lyNombres, EditText txtNombres,
            TextInputLayout lyApellidos,EditText txtApellidos, TextInputLayout lyEmail, EditText txtEmail,
            TextInputLayout lyCelular,EditText txtCelular,
            TextView message,
            VinculateAccountResponse vinculateAccount
    ) {
        txtApellidos.setText(vinculateAccount.getApellidos());
        txtNombres.setText(vinculateAccount.getNombres());
        txtCelular.setText(vinculateAccount.getCelular());
        txtEmail.setText(vinculateAccount.getEmail());
        numeroIdentidad.setText(vinculateAccount.getCedula());

        // All four editable fields follow the single isPuedeEditar flag. The identity number is
        // filled in but its enabled state is never changed here.
        txtNombres.setEnabled(vinculateAccount.isPuedeEditar());
        txtApellidos.setEnabled(vinculateAccount.isPuedeEditar());
        txtEmail.setEnabled(vinculateAccount.isPuedeEditar());
        txtCelular.setEnabled(vinculateAccount.isPuedeEditar());

        Utils.addValidatorWatcher(lyNombres, txtNombres, iMilevikBaseActivity.getRemoteString(R.string.farmaclub_success_field_full_name));
        Utils.addValidatorWatcher(lyApellidos,txtApellidos, iMilevikBaseActivity.getRemoteString(R.string.farmaclub_success_field_lastname));
        Utils.addValidatorWatcher(lyCelular,txtCelular, iMilevikBaseActivity.getRemoteString(R.string.farmaclub_success_field_phone));
        Utils.addValidatorWatcher(lyEmail,txtEmail, iMilevikBaseActivity.getRemoteString(R.string.farmaclub_success_field_email));


        // The message text depends on the same flag: one text for read-only data, another for
        // editable data.
        if (!vinculateAccount.isPuedeEditar()) {
            message.setText(iMilevikBaseActivity.getRemoteString(R.string.farmaclub_success_message_no_edit));
        } else {
            message.setText(iMilevikBaseActivity.getRemoteString(R.string.farmaclub_success_message1));
        }

        // Masking the fields and logging both registration events, including the Meta event,
        // happen only when UXCam is enabled.
        if(iMilevikBaseActivity.isUxCamEnabled()){
            UXCam.occludeSensitiveView(txtApellidos);
            UXCam.occludeSensitiveView(txtCelular);
            UXCam.occludeSensitiveView(txtEmail);
            UXCam.occludeSensitiveView(txtNombres);
            UXCam.occludeSensitiveView(numeroIdentidad);
            iMilevikBaseActivity.logUxCamEventSimple(UxCamEventEnum.FarmaclubRegistration);
            iMilevikBaseActivity.logMetaEventSimple(MetaEventEnum.FarmaclubRegistration);
        }
    }

    /**
     * Confirms the link, saving edits first when needed. The listener gets the refreshed
     * AccountDto from loadAccountInfo.
     */
    public void editAccount(
            TextInputLayout lyNombres, EditText txtNombres, TextInputLayout lyApellidos,
            EditText txtApellidos, TextInputLayout lyEmail, EditText txtEmail,
            TextInputLayout lyCelular, EditText txtCelular, VinculateAccountResponse vinculateAccount, Utils.IParametrizableListener<AccountDto> listener)
    {
        // isAllTrue combines the editability flag with edited(). When the combined result is
        // false, the account is attached at once and no edit request is sent.
        if (!Utils.isAllTrue(vinculateAccount.isPuedeEditar(),
                edited(txtNombres, txtApellidos, txtEmail, txtCelular, vinculateAccount))) {
            attach(listener, vinculateAccount);
        } else {
            // All four validators are method arguments, so Java evaluates every one before
            // isAllTrue runs. Each layout therefore shows its own error, not just the first
            // failing one. If any check fails, nothing is sent and the listener is not called.
            if (
                Utils.isAllTrue(
                Utils.fieldValid(lyNombres, txtNombres, iMilevikBaseActivity.getRemoteString(R.string.farmaclub_success_field_full_name)),
                Utils.fieldValid(lyApellidos,txtApellidos, iMilevikBaseActivity.getRemoteString(R.string.farmaclub_success_field_lastname)),
                Utils.fieldEmailValid(lyEmail,txtEmail,iMilevikBaseActivity.getRemoteString(R.string.farmaclub_success_field_email)),
                Utils.fieldValid(lyCelular,txtCelular, iMilevikBaseActivity.getRemoteString(R.string.farmaclub_success_field_phone)))) {
                EditFarmaclubRest editFarmaclubRest = activityComponent.editFarmaclub();
                // Attach runs only after the edit succeeds, so the server links the account using
                // the edited data.
                editFarmaclubRest.setiSuccessCallback((__, ___, ____) -> attach(listener, vinculateAccount));
                editFarmaclubRest.edit(
                        vinculateAccount.getIdMilevik(),
                        txtNombres.getText().toString().trim(),
                        txtApellidos.getText().toString().trim(),
                        txtEmail.getText().toString().trim(),
                        txtCelular.getText().toString().trim(),
                        iMilevikBaseActivity.getRemoteString(R.string.farmaclub_sending_request));
            }
        }
    }

    /**
     * Compares trimmed text with the server values. For example, "Ana " against "Ana" counts as
     * unchanged. A null server value never equals the text, so it counts as edited.
     */
    private boolean edited(EditText txtNombres, EditText txtApellidos, EditText txtEmail,
                           EditText txtCelular, VinculateAccountResponse data) {
        return (!txtNombres.getText().toString().trim().equals(data.getNombres()) ||
                !txtApellidos.getText().toString().trim().equals(data.getApellidos()) ||
                !txtEmail.getText().toString().trim().equals(data.getEmail()) ||
                !txtCelular.getText().toString().trim().equals(data.getCelular()));
    }

    /**
     * Links by the response's id and identity number, not by the field text. On success it reloads
     * the account.
     */
    public void attach(Utils.IParametrizableListener<AccountDto> listener, VinculateAccountResponse vinculateAccount) {
        AttachAccountRest attachAccountRest = activityComponent.attachAccount();
        attachAccountRest.setiSuccessCallback((__, ___, ____) -> loadAccountInfo(listener));
        attachAccountRest.attach(
            vinculateAccount.getIdMilevik(),
            vinculateAccount.getCedula(),
            iMilevikBaseActivity.getRemoteString(R.string.farmaclub_sending_request)
        );
    }

    public void loadAccountInfo(Utils.IParametrizableListener<AccountDto> listener) {
        InfoAccountRest infoAccountRest = activityComponent.infoAccount();
        // Both analytics calls send the same three customer keys taken from the reloaded account.
        // They run before the listener, so the events are logged even if the listener dismisses
        // the UI.
        infoAccountRest.setiSuccessCallback((status, result, message) -> {
            AccountDto accountDto = result.getData();
            iMilevikBaseActivity.logUxCamEvent(UxCamEventEnum.FarmaclubVinculado,
                    new Pair<>("customer_id", accountDto.getCustomerId()),
                    new Pair<>("customer_erp_id", accountDto.getErpMilevikId()),
                    new Pair<>("customer_email", accountDto.getEmail()));

            iMilevikBaseActivity.logMetaEvent(MetaEventEnum.FarmaclubVinculado,
                    new Pair<>("customer_id", accountDto.getCustomerId()),
                    new Pair<>("customer_erp_id", accountDto.getErpMilevikId()),
                    new Pair<>("customer_email", accountDto.getEmail()));

            listener.result(accountDto);
        });
        infoAccountRest.info(iMilevikBaseActivity.getRemoteString(R.string.farmaclub_success_sending_request));
    }
}
