package net.milevik.shop.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import net.milevik.shop.R;
import net.milevik.shop.customer.ui.PickCustomerAddressActivity;
import net.milevik.shop.session.ui.ConfirmUserDataActivity;
import net.milevik.shop.session.ui.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Google and Facebook sign-in from the provider's answer on, and the user data a
 * Facebook account without email must complete. The providers' sign-in screens need Google Play
 * services and the Facebook app or site; their answers are handed to the app where the SDKs hand
 * them: the sign-in activity's result, and for Facebook's Graph "me" call, its response.
 */
public class SocialLoginJobsTest extends SessionTest {
    @Test
    public void googleAnswerLogsInThroughTheBackendAndStoresTheAccount() throws Exception {
        LoginActivity login = startToLogin();
        click(login, R.id.btn_google_sign_in);
        // The Google button starts the sign-in activity for a result, and its intent is kept so
        // the test can answer it.
        IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        // What SignInHubActivity returns: the account Play services signed in, under
        // "googleSignInAccount" (built by the SDK's own reader of an account's JSON form).
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"108273645\",\"tokenId\":\"google-id-token\","
                + "\"email\":\"cliente@milevik.net\",\"displayName\":\"Ana Rojas\",\"givenName\":\"Ana\",\"familyName\":\"Rojas\","
                + "\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\",\"obfuscatedIdentifier\":\"ana\","
                + "\"grantedScopes\":[\"email\",\"profile\",\"openid\"]}");
        // expirationTime above is in seconds, an hour past now, so the account has not expired.
        // The result is returned for the started intent, so it reaches the activity's
        // onActivityResult under its request code.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));

        // The sign-in choice finishing marks the backend login as done.
        waitFor("the backend login", login::isFinishing);
        assertTrue(session().hasIdentity());
        assertEquals("Rojas", session().getAccount().getLastName());
        backToMain(login);
        waitFor("Home with the customer's address", () -> shownTexts(main).stream().anyMatch(t -> t.startsWith("Enviar a Casa")));
    }

    @Test
    public void facebookAccountWithoutEmailCompletesItsUserData() throws Exception {
        LoginActivity login = startToLogin();
        // The manifest declares FacebookActivity, which LoginManager resolves before starting it;
        // the tests' HostApplication reinstalls the package with its providers only.
        shadowOf(login.getPackageManager()).addActivityIfNotPresent(new ComponentName(login, FacebookActivity.class));
        List<Runnable> graphCalls = new ArrayList<>();
        Executor sdkExecutor = FacebookSdk.getExecutor();
        // Graph calls are held in the list instead of run. The SDK's executor is put back in
        // finally, even when an assertion fails.
        FacebookSdk.setExecutor(graphCalls::add);
        try {
            click(login, R.id.btn_facebook_sign_in);
            IntentForResult facebook = shadowOf(login).getNextStartedActivityForResult();
            // The same start also sits in the plain started list. Taking it out lets the peek
            // below see only the user-data form.
            shadowOf(login).getNextStartedActivity();
            // What FacebookActivity returns: the request it was given and the token the user granted.
            LoginClient.Request request = facebook.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
            // The token's user id matches Graph's "id" below, and its permissions are the ones the
            // request asked for.
            AccessToken token = new AccessToken("facebook-token", FacebookSdk.getApplicationId(), "10223", request.getPermissions(),
                    null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
            shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_OK,
                    new Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)));
            // Graph's answer to the app's "me" request: the user did not share an email.
            GraphRequest me = lastMeRequest(graphCalls);
            String body = "{\"id\":\"10223\",\"first_name\":\"Carlos\",\"last_name\":\"Mendoza\"}";
            // The callback runs directly on the test thread, with a body that has no email.
            me.getCallback().onCompleted(new GraphResponse(me, null, body, new JSONObject(body)));
            waitFor("the user data form", () -> shadowOf(login).peekNextStartedActivity() != null);
        } finally {
            FacebookSdk.setExecutor(sdkExecutor);
        }
        ConfirmUserDataActivity confirm = next(login);
        // The first name comes from Graph's answer.
        assertEquals("Carlos", text(confirm, R.id.txt_nombres));
        type(confirm, R.id.txt_telefono, "70012345");
        // "abc" fails the email format rule.
        type(confirm, R.id.txt_email, "abc");
        click(confirm, R.id.btn_confirm);
        assertEquals("El campo correo electrónico debe ser un correo electrónico válido.", error(confirm, R.id.ly_email));

        type(confirm, R.id.txt_email, "carlos.mendoza@correo.bo");
        click(confirm, R.id.btn_confirm);
        waitFor("the data saved", confirm::isFinishing);
        deliverResult(login, confirm);
        // The completed user data also finishes the sign-in choice.
        assertTrue(login.isFinishing());
        backToMain(login);
        waitFor("the address step", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(PickCustomerAddressActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("carlos.mendoza@correo.bo", session().getAccount().getEmail());
    }

    /**
     * The Graph "me" request the SDK was given last. Its calls run on the SDK's executor as
     * AsyncTasks; they are held there instead of run, as the JVM's HttpURLConnection refuses the
     * SDK's chunked GETs (Android's accepts them), and the request is read from the held task.
     */
    private static GraphRequest lastMeRequest(List<Runnable> calls) throws ReflectiveOperationException {
        // Newest held call first.
        for (int i = calls.size() - 1; i >= 0; i--) {
            // Every held Runnable must have a this$0 field, or the lookup throws. Only those whose
            // this$0 is a GraphRequestAsyncTask are read.
            Field task = calls.get(i).getClass().getDeclaredField("this$0");
            task.setAccessible(true);
            if (task.get(calls.get(i)) instanceof GraphRequestAsyncTask) {
                // Only the first request of each task is checked.
                GraphRequest request = ((GraphRequestAsyncTask) task.get(calls.get(i))).getRequests().get(0);
                if ("me".equals(request.getGraphPath())) return request;
            }
        }
        // Without a held "me" request, the test fails.
        throw new AssertionError("No Graph me request");
    }
}
