/*
 * Opens the camera on a SurfaceView, looks for barcodes of any format, and returns the first value
 * found as the DATA extra with RESULT_OK, then finishes. Each onResume builds a new
 * BarcodeDetector and CameraSource, and onPause releases the source, so the camera runs only while
 * the screen is in front. The camera starts when the surface is created: at once if CAMERA is
 * granted, or after the permission dialog calls onRequestPermissionAccept. Denying closes the
 * screen. The underlying Camera is pulled from the CameraSource so the torch button can switch the
 * flash.
 */
package net.milevik.shop.main.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import net.milevik.lib.presentation.util.DialogoRequestPermission;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityScanBarcodeBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class ScannedBarcodeActivity extends MilevikActivity<ActivityScanBarcodeBinding> implements DialogoRequestPermission.OnRequestPermission {

    public static String DATA = "DATA";
    private CameraSource cameraSource;
    /**
     * Null until the source starts successfully, and the torch button does nothing while it is
     * null.
     */
    private Camera camera;

    public static Intent newIntent(Context context){
        return new Intent(context, ScannedBarcodeActivity.class);
    }

    public ScannedBarcodeActivity() {
        super(ActivityScanBarcodeBinding.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // The preview is stopped around the parameter change and restarted after it. Off is
        // switched to torch, and any other mode, such as torch or auto, is switched to off; the
        // icon changes to match.
        binding.btnLightbulb.setOnClickListener(v -> {
            if (camera != null && camera.getParameters().getFlashMode() != null) {
                camera.stopPreview();
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    binding.btnLightbulb.setImageResource(R.drawable.ic_lightbulb_outline);
                } else {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    binding.btnLightbulb.setImageResource(R.drawable.ic_lightbulb);
                }
                camera.setParameters(parameters);
                camera.startPreview();
            }
        });
    }

    public void requestPermisosCamera() {
        // Acts only while resumed and only if no permission dialog is open. permisosActuales holds
        // the open dialog and both callbacks clear it, so a repeated surfaceCreated cannot stack a
        // second dialog.
        if (isResumed) {
            if (permisosActuales == null) {
                List<String> lst = new ArrayList<>();
                lst.add(Manifest.permission.CAMERA);
                permisosActuales = DialogoRequestPermission.showAlert(this,
                        getString( R.string.tlt_permiso_camera),
                        MessageFormat.format(getString(R.string.tlt_permite_puede_acceder_camara), getString(R.string.app_name)),
                        getString(R.string.tlt_camera),
                        R.drawable.ic_camera_alt,
                        ContextCompat.getColor(this, R.color.colorPrimary),
                        78,
                        true,
                        lst.toArray(new String[lst.size()]));
                showDialogFragment(permisosActuales, "solicitarPermisosCamera");
            }
        }
    }

    /**
     * Called from every onResume because onPause releases the previous source. Each call also adds
     * another callback to the surface holder.
     */
    private void initialiseDetectorsAndSources() {
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

        binding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {

                // Without CAMERA the permission dialog is shown. With it, the camera starts
                // directly through the same method the dialog's accept callback uses.
                if (ActivityCompat.checkSelfPermission(getThis(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermisosCamera();
                }else {
                    onRequestPermissionAccept();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the preview when the surface goes away; the source itself is released
                // later in onPause.
                cameraSource.stop();
            }
        });
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // Uses the first entry of the detected barcodes and its displayValue; frames with
                // no barcode are ignored.
                if (barcodes.size() != 0) {
                    Intent intent = new Intent().putExtra(DATA, barcodes.valueAt(0).displayValue);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    // Reads the private Camera instance held by CameraSource via reflection.
    public static Camera getCamera(CameraSource cameraSource) {
        // Only the first field of type Camera is examined. Its value is returned if set and null
        // if unset. Null is also returned when access is refused, after the stack trace is
        // printed.
        Field[] declaredFields = CameraSource.class.getDeclaredFields();
        for (Field field : declaredFields) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                try {
                    Camera camera = (Camera) field.get(cameraSource);
                    if (camera != null) {
                        return camera;
                    }
                    return null;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees the source and its camera. The source is not reused, and onResume builds a new
        // one.
        cameraSource.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initialiseDetectorsAndSources();
    }

    @Override
    public void onRequestPermissionAccept() {
        Camera camera = null;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = getCamera(cameraSource.start(binding.surfaceView.getHolder()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.camera = camera;
        permisosActuales = null;
    }

    @Override
    public void onRequestPermissionDeny() {
        permisosActuales = null;
        finish();
    }
}
