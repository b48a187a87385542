/*
 * Offers sign-in with Google or Facebook, sign-in by email, or continuing without an account, and
 * finishes the hosting activity with RESULT_OK once one of them succeeds. Both social flows end in
 * logIn, which sends the provider token and profile fields to the backend and asks the user to
 * confirm their data; on acceptance it registers the device, clears the stored city and finishes.
 * The email and no-login paths start another activity through launcher and finish only if that
 * activity returns RESULT_OK. progressDialog is shared by both social flows: it is shown before
 * leaving the screen and hidden or dismissed on a result, a cancel or an error.
 */
package net.milevik.shop.session.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.tasks.Task;

import java.util.Collections;

import net.milevik.enums.MetaEventEnum;
import net.milevik.enums.UxCamEventEnum;
import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.rest.interfaces.IFinishCallback;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarOkCancel;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.device.Impl.VanirDeviceRest;
import net.milevik.repository.rest.session.Impl.LoginExternalProviderRest;
import net.milevik.shop.R;
import net.milevik.shop.databinding.FragmentSocialLoginBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.plataform.ui.MilevikFragment;
import net.milevik.shop.session.ui.CheckLocationActivity;
import net.milevik.shop.session.ui.LoginEmailActivity;
import net.milevik.shop.session.ui.controllers.ConfirmUserDataController;
import net.milevik.shop.session.ui.controllers.SocialLoginController;

public class SocialLoginFragment extends MilevikFragment<FragmentSocialLoginBinding, IMilevikBaseActivity> {
    private final LoginManager loginManager = LoginManager.getInstance();
    /**
     * The same callbackManager is passed to registerCallback and logInWithReadPermissions, which
     * is how Facebook login results reach the callback registered below.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private final ConfirmUserDataController confirmUserDataController = new ConfirmUserDataController(this);
    private IRepoSession repoSession;
    private GoogleSignInClient mGoogleApiClient;
    /**
     * Created in onViewCreated; the launchers and callbacks that hide it rely on the view having
     * been created first.
     */
    protected ProgressDialog progressDialog;
    private boolean showBack;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. A RESULT_OK with data is parsed into an account and passed on; any
     * other result just hides the dialog.
     */
    ActivityResultLauncher<Intent> googleSignInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(result.getData());
            if (signInResult != null && signInResult.getSignInAccount() != null) {
                handleSignInResult(signInResult.getSignInAccount());
            }
        } else {
            progressDialog.hide();
        }
    });

    /**
     * Shared by the email and no-login screens; only RESULT_OK is forwarded to the host activity
     * and closes it, and other results leave this screen open.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            requireActivity().setResult(result.getResultCode(), requireActivity().getIntent());
            requireActivity().finish();
        }
    });

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setCancelable(false);
        repoSession = listener.getApplicationComponent().repoSession();

        // The ID token requested for the web client id is what updateUI later sends to the backend
        // as the app token.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestProfile()
                .build();

        binding.btnGoogleSignIn.setOnClickListener(this::onGooglePlusClick);
        binding.btnFacebookSignIn.setOnClickListener(this::onBtnFbClick);
        binding.btnLogIn.setOnClickListener(this::onBtnEmailClick);
        binding.btnWithoutLogin.setOnClickListener(this::onBtnWithoutClick);

        mGoogleApiClient = GoogleSignIn.getClient(requireContext(), gso);

        // Each social button is shown or hidden according to SocialLoginController, and this is
        // re-evaluated every time the view is created.
        if (!SocialLoginController.FacebookEnabled()) {
            hideView(binding.btnFacebookSignIn);
        } else {
            showView(binding.btnFacebookSignIn);
        }
        if (!SocialLoginController.GoogleEnabled()) {
            hideView(binding.btnGoogleSignIn);
        } else {
            showView(binding.btnGoogleSignIn);
        }

        loginManager.registerCallback(callbackManager,
            new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(final LoginResult result) {
                    // A Graph "me" request fetches the profile. Email is read only when present
                    // and is otherwise passed as null, and the finish callback given to logIn logs
                    // out of Facebook.
                    GraphRequest request = GraphRequest.newMeRequest(result.getAccessToken(), (object, response) -> {
                        try {
                            if (object != null) {
                                String id = object.getString("id");
                                String name = object.getString("first_name");
                                String lastName = object.getString("last_name");
                                String email = object.has("email") ? object.getString("email") : null;
                                logIn("facebook", result.getAccessToken().getToken(), id, name, lastName, email, () -> loginManager.logOut());
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            // Any failure while reading the profile fields logs out of Facebook
                            // and shows an error alert.
                            loginManager.logOut();
                            String title = getRemoteString(R.string.social_login_facebook_error_title);
                            String message = getRemoteString(R.string.social_login_facebook_error_message);
                            showAlert(null, title, message, "newMeRequestFacebook", TipoAlerta.ERROR);
                            e.printStackTrace();
                        }
                    });

                    Bundle parameters = new Bundle();
                    // The fields parameter selects which profile attributes the Graph request
                    // returns.
                    parameters.putString("fields", "id, cover ,first_name, last_name,link,birthday,picture,email,gender");
                    request.setParameters(parameters);
                    request.executeAsync();
                }

                @Override
                public void onCancel() {
                    progressDialog.hide();
                }

                @Override
                public void onError(FacebookException exception) {
                    progressDialog.hide();
                    exception.printStackTrace();
                }
            }
        );
    }

    public void onBtnEmailClick(View view) {
        Intent intent = LoginEmailActivity.newIntentInstance(requireContext(), true);
        launcher.launch(intent);
    }

    public void onBtnWithoutClick(View view) {
        launcher.launch(CheckLocationActivity.newIntentInstance(requireContext()));
    }

    public void onBtnFbClick(View view) {
        // Logs out first so the login starts without an existing Facebook session.
        loginManager.logOut();
        String message = getRemoteString(R.string.social_login_facebook_loading_message);
        progressDialog.setMessage(message);
        progressDialog.show();
        loginManager.logInWithReadPermissions(this, callbackManager, Collections.singletonList("public_profile, email"));
    }

    public void onGooglePlusClick(View view) {
        signIn();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; if a Google account can be signed in silently, it goes straight
        // into logIn without a click. Only success is handled.
        Task<GoogleSignInAccount> opr = mGoogleApiClient.silentSignIn();
        opr.addOnSuccessListener(this::handleSignInResult);
    }

    @Override
    protected FragmentSocialLoginBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentSocialLoginBinding.inflate(inflater, container, attachToRoot);
    }
    /**
     * Common path for both silent and interactive Google sign-in.
     */
    private void handleSignInResult(@Nullable GoogleSignInAccount acct) {
        updateUI(acct);
        progressDialog.hide();
    }

    public void updateUI(GoogleSignInAccount account) {
        String name = account.getDisplayName();
        // The Google account id is sent as psw, the display name as name and no last name; the
        // finish callback signs out of Google.
        String psw = account.getId();
        String email = account.getEmail();

        logIn("google", account.getIdToken(), psw, name, null, email, this::signOut);

        progressDialog.dismiss();
    }

    private void signIn() {
        String message = getRemoteString(R.string.social_login_google_loading_message);
        progressDialog.setMessage(message);
        progressDialog.show();
        Intent signInIntent = mGoogleApiClient.getSignInIntent();
        googleSignInLauncher.launch(signInIntent);
    }

    /**
     * Sends the provider login and, on success, lets confirmUserDataController check the user
     * data. Cancelling clears the identity and account so no partial session remains. Accepting
     * logs the login with its provider, registers the device, sets RESULT_OK, clears the city and
     * finishes. iFinishCallback is the provider logout supplied by the caller and is set as the
     * request's finish callback.
     */
    public void logIn(String provider, String appToken, String psw, String name, String lastName, String email, IFinishCallback iFinishCallback) {
        ((LoginExternalProviderRest) ((LoginExternalProviderRest) getActivityComponent().loginExternalProvider()
            .setiSuccessCallback((response, data, message) ->
                confirmUserDataController.validateCompleteUserData(listener, true, new IDialogoConfirmarOkCancel() {
                    @Override
                    public void cancelar() {
                        // The session saved by the successful login is discarded when the user
                        // declines to confirm their data.
                        repoSession.setIdentity(null);
                        repoSession.setAccount(null);
                    }

                    @Override
                    public void aceptar(Parcelable context) {
                        // Login events carry the provider name so Google and Facebook logins can
                        // be told apart.
                        listener.logUxCamEvent(UxCamEventEnum.Login, new Pair<>("type", "login"), new Pair<>("provider", provider));
                        listener.logMetaEvent(MetaEventEnum.Login, new Pair[]{new Pair("fb_content_type", "login"), new Pair("provider", provider)});

                        ((VanirDeviceRest) getApplicationComponent().vanirDeviceRest()
                            .setiFailureCallback(() -> Log.d("VanirDeviceRest","setiFailureCallback")))
                            .register("4.0.549");
                        requireActivity().setResult(Activity.RESULT_OK, requireActivity().getIntent());
                        repoSession.setCity(null);
                        requireActivity().finish();
                    }
                })
            )).setiFinishCallback(iFinishCallback))
            .login(provider, appToken, psw, name, lastName, email, getRemoteString(R.string.login_loading_session));
    }

    private void signOut() {
        try {
            // Any exception while signing out of Google is only logged.
            mGoogleApiClient.signOut();
        } catch (Exception exception) {
            Log.i("Facebook", "Login cancelado");
        }
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }
}
