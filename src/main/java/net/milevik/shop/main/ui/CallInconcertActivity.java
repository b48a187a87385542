/*
 * Shows a web page passed in the Intent inside a JavaScript-enabled WebView and lets that page use
 * the microphone. Loading starts only once RECORD_AUDIO is granted, through a permission dialog
 * whose deny action closes the screen. Until the page has loaded more than one resource, a shimmer
 * placeholder is shown and the URL is reloaded, up to a capped number of finished loads. The
 * activity closes itself when a page finishes at the exit URL. While it is resumed, the proximity
 * sensor swaps wake locks so the screen turns off when the phone is held close and back on when it
 * is moved away.
 */
package net.milevik.shop.main.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.webkit.HttpAuthHandler;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import net.milevik.lib.presentation.util.DialogoRequestPermission;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityCallInconcertBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class CallInconcertActivity extends MilevikActivity<ActivityCallInconcertBinding> implements SensorEventListener {

    /**
     * Intent extra keys read back in onPostActivityCreate, isRequestedUrlOrigin and loadUrl.
     */
    public static final String URL_KEY = "URL_KEY";
    public static final String URL_TO_EXIT_KEY = "URL_TO_EXIT_KEY";
    /**
     * Proximity readings from -4 to 4 inclusive count as near. For example, 0 turns the screen off
     * and 5 turns it on.
     */
    private static final int SENSOR_SENSITIVITY = 4;
    private PowerManager.WakeLock mWakeLock;
    private PowerManager mPowerManager;
    private SensorManager mSensorManager;
    private Sensor mProximity;

    private String urlToExit;

    public CallInconcertActivity() {
        super(ActivityCallInconcertBinding.class);
    }

    /**
     * When urlToExit is null, no finished page ever closes the activity.
     */
    public static Intent newInstance(Context context, String url, String urlToExit){
        Intent intent = new Intent(context, CallInconcertActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(URL_TO_EXIT_KEY, urlToExit);
        return intent;
    }

    /**
     * Counts every onPageFinished over the activity's life and is never reset. loadUrl stops
     * reloading once it reaches 10.
     */
    private int cantidad = 0;
    /**
     * Counts resources loaded since the last loadUrl, which resets it.
     */
    private int resources = 0;


    @Override
    protected void onPostActivityCreate(Bundle savedInstanceState) {
        super.onPostActivityCreate(savedInstanceState);

        urlToExit = getIntent().getStringExtra(URL_TO_EXIT_KEY);

        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Counted before the exit check, so the exit page also counts toward the reload
                // cap.
                cantidad++;

                if(urlToExit != null && urlToExit.equals(url)){
                    finish();
                }else{

                    // A finish with at most one loaded resource is treated as an empty load and
                    // retried. For example, resources == 1 calls loadUrl again, while 2 reveals
                    // the page. After 10 finishes, loadUrl does nothing and the views stay as they
                    // are.
                    if (resources > 1) {
                        binding.shimmerWebView.stopShimmerAnimation();
                        hideView(binding.shimmerWebView);
                        showView(binding.webview);
                    } else {
                        loadUrl();
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onLoadResource(WebView view, String resource) {
                super.onLoadResource(view, resource);
                // Feeds the check in onPageFinished.
                resources++;
            }
        });
        binding.webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                List<String> granted = new ArrayList<>();
                // Only a request whose origin has the same scheme and host as the launched URL can
                // be granted anything.
                if (isRequestedUrlOrigin(request.getOrigin())) {
                    for (String resource : request.getResources()) {
                        if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource))
                            granted.add(resource);
                    }
                }
                // Only audio capture is granted. Other resources, such as video, are dropped even
                // for a matching origin, and a request with nothing left is denied.
                if (granted.isEmpty())
                    request.deny();
                else
                    request.grant(granted.toArray(new String[0]));
            }
        });
        // Either loads the URL now or shows the permission dialog, whose accept path loads it
        // later.
        validatePermissions();


        // Get an instance of the SensorManager
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Must be set here, because onResume registers the listener on it.
        mProximity = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // Get an instance of the PowerManager
        mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
    }

    private boolean isRequestedUrlOrigin(Uri origin) {
        String url = getIntent().getStringExtra(URL_KEY);
        // Any missing value means no match, so the permission request is denied.
        if (origin == null || url == null)
            return false;
        Uri requested = Uri.parse(url);
        // Compares only scheme and host, ignoring case, so a page on another path or port of the
        // same host also matches.
        return origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(requested.getScheme())
                && origin.getHost() != null && origin.getHost().equalsIgnoreCase(requested.getHost());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregisterListener in onPause, so sensor events arrive only while the
        // activity is resumed.
        mSensorManager.registerListener(this, mProximity, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void validatePermissions(){
        // Cleared so that requestPermisosRecordAudio can show the dialog again when the permission
        // is still missing after an accept.
        permisosActuales = null;
        if (ActivityCompat.checkSelfPermission(getThis(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermisosRecordAudio();
        }else{
            loadUrl();
        }
    }

    public void loadUrl(){

        resources = 0;

        // Caps reloads at ten finished page loads in total.
        if (cantidad < 10) {
            String url = getIntent().getStringExtra(URL_KEY);

            binding.webview.loadUrl(url);

            binding.shimmerWebView.startShimmerAnimation();
            hideView(binding.webview);
            showView(binding.shimmerWebView);
        }
    }

    public void requestPermisosRecordAudio(){
        // Si hay permisos solicitados, no se vuelve a consultar
        if (!isResumed || permisosActuales != null)
            return;

        // Returns early while paused or while a dialog is already showing, so at most one dialog
        // is shown at a time.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.RECORD_AUDIO);

        String[] p = new String[permissions.size()];
        permisosActuales = DialogoRequestPermission.showAlert(new DialogoRequestPermission.OnRequestPermission() {
            @Override
            public void onRequestPermissionAccept() {
                // Re-checks the permission: it loads the URL if granted, or asks again otherwise.
                validatePermissions();
            }

            @Override
            public void onRequestPermissionDeny() {
                // Refusing the microphone closes the screen, because the page is never loaded
                // without it.
                finish();
            }
        }, getString(R.string.tlt_permiso_camera), MessageFormat.format(getString(R.string.tlt_permite_puede_acceder_camara), getString(R.string.app_name)), getString(R.string.tlt_camera), R.drawable.ic_camera_alt,
                ContextCompat.getColor(this, R.color.colorPrimary), 79, true, permissions.toArray(p));
        showDialogFragment(permisosActuales, "solicitarPermisosMicrofono");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregister the sensor listener.
        mSensorManager.unregisterListener(this);
        // No wake lock outlives the resumed state.
        if (mWakeLock != null && mWakeLock.isHeld())
            mWakeLock.release();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            // Only proximity events are handled. Each one replaces the held wake lock with a new
            // one.
            if (event.values[0] >= -SENSOR_SENSITIVITY && event.values[0] <= SENSOR_SENSITIVITY) {
                //near
                turnOffScreen();
            } else {
                //far
                turnOnScreen();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void turnOnScreen() {
        // turn on screen
        Log.v("ProximityActivity", "ON!");
        // The previous lock is released before a new one is made so only one is held at a time;
        // onPause also releases it.
        if (mWakeLock != null && mWakeLock.isHeld())
            mWakeLock.release();
        mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "tag");
        // Acquired with no timeout, so it is held until the next sensor change or onPause.
        mWakeLock.acquire();
    }


    public void turnOffScreen() {
        // turn off screen
        Log.v("ProximityActivity", "OFF!");
        if (mWakeLock != null && mWakeLock.isHeld())
            mWakeLock.release();
        // This lock type turns the screen off while the proximity sensor reports near. It is held
        // until the next change or onPause.
        mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "tag");
        mWakeLock.acquire();
    }
}
