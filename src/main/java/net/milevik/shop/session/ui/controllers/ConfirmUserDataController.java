/*
 * Makes sure a signed-in user's account has an email before a flow continues, and reports the
 * outcome through an IDialogoConfirmarSoloAceptar callback. Two launchers are registered on the
 * fragment. The login launcher runs the check again on RESULT_OK. The ConfirmUserDataActivity
 * launcher calls aceptar on RESULT_OK. Either launcher calls cancelar on RESULT_CANCELED when the
 * callback is an IDialogoConfirmarOkCancel. Results arrive after the activity returns, so each
 * public entry point first stores the activity, showBack and the callback in fields, and the
 * result handlers read those fields.
 */
package net.milevik.shop.session.ui.controllers;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.dtos.session.AccountDto;
import net.milevik.lib.rest.interfaces.ISuccessCallback;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarOkCancel;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarSoloAceptar;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.session.Impl.InfoAccountRest;
import net.milevik.shop.R;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.session.ui.ConfirmUserDataActivity;
import net.milevik.shop.session.ui.LoginActivity;

public class ConfirmUserDataController {

    /**
     * These three mutable fields are shared by the entry points and the launcher callbacks. They
     * hold the values from the most recent call.
     */
    private IMilevikBaseActivity iMilevikBaseActivity;
    private final ActivityResultLauncher<Intent> launcherUserData;
    private final Fragment fragment;
    private boolean showBack;
    private IDialogoConfirmarSoloAceptar iDialogoConfirmarSoloAceptar;
    private final ActivityResultLauncher<Intent> loginLauncher;

    public ConfirmUserDataController(Fragment fragment) {
        this.fragment = fragment;
        // Registration happens in the constructor, so the controller has to be built before the
        // fragment is started.
        launcherUserData = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // The user completed their data, so the waiting flow continues.
                iDialogoConfirmarSoloAceptar.aceptar(null);
            } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                // A cancel is reported only when the callback also implements the OkCancel
                // variant. Other result codes are ignored.
                if (iDialogoConfirmarSoloAceptar instanceof IDialogoConfirmarOkCancel) {
                    ((IDialogoConfirmarOkCancel) iDialogoConfirmarSoloAceptar).cancelar();
                }
            }

        });
        loginLauncher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // After a successful login, the check runs again with the stored arguments. A
                // freshly signed-in user with no email then goes on to the data screen.
                validateCompleteUserData(iMilevikBaseActivity, showBack, iDialogoConfirmarSoloAceptar);
            } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                if (iDialogoConfirmarSoloAceptar instanceof IDialogoConfirmarOkCancel) {
                    ((IDialogoConfirmarOkCancel) iDialogoConfirmarSoloAceptar).cancelar();
                }
            }

        });
    }

    public void validateCompleteUserData(IMilevikBaseActivity iMilevikBaseActivity, boolean showBack, IDialogoConfirmarSoloAceptar iDialogoConfirmarSoloAceptar) {
        this.iMilevikBaseActivity = iMilevikBaseActivity;
        this.showBack = showBack;
        this.iDialogoConfirmarSoloAceptar = iDialogoConfirmarSoloAceptar;
        // With no identity, nothing in this method calls the callback, so neither aceptar nor
        // cancelar runs.
        IRepoSession iRepoSession = iMilevikBaseActivity.getApplicationComponent().repoSession();
        if (iRepoSession.hasIdentity()) {
            AccountDto accountDto = iMilevikBaseActivity.getApplicationComponent().repoSession().getAccount();
            // Example: if the cached account has an empty email, loadAccount hands back that same
            // cached account, the email is still empty, and the data screen opens. If there is no
            // cached account, the account is fetched first.
            if (accountDto == null || Utils.isNullOrEmpty(accountDto.getEmail())) {
                loadAccount((success, data, errorMessage) -> {
                    if (Utils.isNullOrEmpty(data.getData().getEmail())) {
                        // Uses the fields, which hold the arguments assigned at the top of this
                        // method unless another entry point changed them meanwhile.
                        launchUserdata(this.iMilevikBaseActivity, this.showBack, this.iDialogoConfirmarSoloAceptar);
                    } else {
                        this.iDialogoConfirmarSoloAceptar.aceptar(null);
                    }
                });
            } else {
                iDialogoConfirmarSoloAceptar.aceptar(null);
            }
        }
    }

    public void launchLogin(IMilevikBaseActivity iMilevikBaseActivity, boolean showBack, IDialogoConfirmarSoloAceptar iDialogoConfirmarSoloAceptar) {
        this.iMilevikBaseActivity = iMilevikBaseActivity;
        this.showBack = showBack;
        this.iDialogoConfirmarSoloAceptar = iDialogoConfirmarSoloAceptar;
        // showBack is passed to the login screen, and the result comes back through loginLauncher.
        loginLauncher.launch(LoginActivity.newIntentInstance(fragment.getActivity(), showBack));
    }

    /**
     * Uses the cached account when present, otherwise fetches it from the server with a loading
     * message. Requires iMilevikBaseActivity to be set first.
     */
    public void loadAccount(ISuccessCallback<ApiResponseDto<AccountDto>> iSuccessCallback) {
        // A cached account skips the network call completely.
        AccountDto accountDto = iMilevikBaseActivity.getApplicationComponent().repoSession().getAccount();
        if (accountDto != null) {
            try {
                // The callback gets success and error texts as empty strings. Anything it throws
                // is caught here and goes no further.
                iSuccessCallback.onSuccess("", new ApiResponseDto<>(accountDto), "");
            } catch (Exception ex) {
                ex.getMessage();
            }
        } else {
            // setiSuccessCallback returns the REST object, which is cast to InfoAccountRest.
            // info() starts the request and shows a loading text from remote strings.
            InfoAccountRest infoAccountRest = (InfoAccountRest) iMilevikBaseActivity.getActivityComponent().infoAccount().setiSuccessCallback(iSuccessCallback);
            infoAccountRest.info(iMilevikBaseActivity.getRemoteString(R.string.main_loading_account_info));
        }
    }

    public void launchUserdata(IMilevikBaseActivity iMilevikBaseActivity, boolean showBack, IDialogoConfirmarSoloAceptar iDialogoConfirmarSoloAceptar) {
        this.iMilevikBaseActivity = iMilevikBaseActivity;
        this.showBack = showBack;
        this.iDialogoConfirmarSoloAceptar = iDialogoConfirmarSoloAceptar;
        // The second argument is always true here; the showBack parameter is only stored for later
        // use.
        launcherUserData.launch(ConfirmUserDataActivity.newIntentInstance(fragment.getActivity(), true));
    }

    /**
     * These accessors read and replace the state the launcher callbacks use. Changing it between a
     * launch and its result changes what that result acts on.
     */
    public IMilevikBaseActivity getiMilevikBaseActivity() {
        return iMilevikBaseActivity;
    }

    public void setiMilevikBaseActivity(IMilevikBaseActivity iMilevikBaseActivity) {
        this.iMilevikBaseActivity = iMilevikBaseActivity;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public boolean isShowBack() {
        return showBack;
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    public IDialogoConfirmarSoloAceptar getiDialogoConfirmarSoloAceptar() {
        return iDialogoConfirmarSoloAceptar;
    }

    public void setiDialogoConfirmarSoloAceptar(IDialogoConfirmarSoloAceptar iDialogoConfirmarSoloAceptar) {
        this.iDialogoConfirmarSoloAceptar = iDialogoConfirmarSoloAceptar;
    }
}
