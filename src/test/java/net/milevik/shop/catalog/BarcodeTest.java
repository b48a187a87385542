/*
 * Tests Home's barcode icon. With a back camera registered and the camera permission granted, a
 * decoded code reaches the scanner's processor. The scanner finishes and hands the code to the
 * search screen, which searches it, and Home then shows the one matching product. With no camera
 * permission, the scanner asks for it; cancelling closes the scanner and leaves the search screen
 * open for typing. The decode helper reaches the processor by reflection, picking each field by
 * its declared type.
 */
package net.milevik.shop.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

import java.lang.reflect.Field;

import net.milevik.shop.R;
import net.milevik.shop.main.ui.HistorySeachActivity;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.ScannedBarcodeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

/** The barcode icon opens the scanner; a decoded code is searched. */
public class BarcodeTest extends CatalogTest {

    /** Home's barcode icon: the search screen opens and starts the scanner, whose surface the device then creates. */
    private static ScannedBarcodeActivity openScanner(MainActivity main, HistorySeachActivity[] search) {
        // top(main) is the fragment on top of Home's tab, which holds the barcode icon.
        top(main).getView().findViewById(R.id.btn_barcode).performClick();
        // The one-element array returns the search screen to the caller alongside the scanner.
        search[0] = next(main);
        ScannedBarcodeActivity scanner = next(search[0]);
        SurfaceView surface = scanner.findViewById(R.id.surfaceView);
        // Robolectric's fake holder only records the callbacks, so each one the scanner registered
        // is called by hand with the surface's holder.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks())
            callback.surfaceCreated(surface.getHolder());
        idle(100);
        return scanner;
    }

    /** The detector (a device) decodes a code: it hands it to the processor the scanner registered on it. */
    @SuppressWarnings("unchecked")
    private static void decode(ScannedBarcodeActivity scanner, String value) throws ReflectiveOperationException {
        // The path runs from the scanner's CameraSource, to the object of the named nested class
        // it holds, to its Detector, and then to the Processor set on that Detector.
        Object source = field(scanner, ScannedBarcodeActivity.class, CameraSource.class);
        Object frames = field(source, CameraSource.class, Class.forName("com.google.android.gms.vision.CameraSource$zzb"));
        Object detector = field(frames, frames.getClass(), Detector.class);
        Detector.Processor<Barcode> processor = (Detector.Processor<Barcode>) field(detector, Detector.class, Detector.Processor.class);
        Barcode barcode = new Barcode();
        barcode.displayValue = value;
        // Both the display and raw values carry the code, so the scanner gets it whichever one it
        // reads.
        barcode.rawValue = value;
        SparseArray<Barcode> found = new SparseArray<>();
        found.put(0, barcode);
        processor.receiveDetections(new Detector.Detections<>(found, null, true));
    }

    /**
     * Returns the first field declared directly in the given class whose type equals the given
     * type exactly. Inherited fields and fields of a subtype or supertype are not matched. If none
     * matches, it throws an AssertionError naming both classes.
     */
    private static Object field(Object owner, Class<?> declaring, Class<?> type) throws IllegalAccessException {
        for (Field f : declaring.getDeclaredFields())
            if (f.getType() == type) {
                f.setAccessible(true);
                return f.get(owner);
            }
        throw new AssertionError("No " + type.getSimpleName() + " in " + declaring.getSimpleName());
    }

    @Test
    public void aDecodedBarcodeIsSearched() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // The back camera and the camera permission are set up before Home opens the scanner; the
        // denial test does neither, so there the scanner asks for the permission.
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = home();
        HistorySeachActivity[] search = new HistorySeachActivity[1];
        ScannedBarcodeActivity scanner = openScanner(main, search);

        decode(scanner, "7771000000042");
        // Handling the detection finishes the scanner without any tap.
        assertTrue(scanner.isFinishing());
        deliverResult(search[0], scanner);
        // The decoded code lands in the search field before the search screen finishes and passes
        // the search on to Home.
        assertEquals("7771000000042", ((EditText) search[0].findViewById(R.id.txt_search)).getText().toString());
        assertTrue(search[0].isFinishing());
        deliverResult(main, search[0]);
        await("the scanned product", () -> texts(top(main).getView()).contains("Vitamina C 1 g efervescente x 10"));
        // A single match shows the count as "1 productos".
        assertTrue(texts(top(main).getView()).contains("1 productos"));
    }

    @Test
    public void denyingTheCameraLeavesTheSearchUsable() {
        MainActivity main = home();
        HistorySeachActivity[] search = new HistorySeachActivity[1];
        ScannedBarcodeActivity scanner = openScanner(main, search);
        // The permission request is a DialogFragment found by the tag the scanner gives it.
        DialogFragment ask = (DialogFragment) scanner.getSupportFragmentManager().findFragmentByTag("solicitarPermisosCamera");
        assertTrue(texts(ask.getView()).contains("Permiso de cámara"));
        ask.getView().findViewById(net.milevik.lib.presentation.R.id.btn_cancelar).performClick();
        idle(100);
        assertTrue(scanner.isFinishing());
        deliverResult(search[0], scanner);
        // After the scanner's result, the search screen stays open instead of finishing.
        assertFalse(search[0].isFinishing());

        // Typing still searches, so the denial did not block the text search.
        type(search[0], "paracetamol");
        assertTrue(search[0].isFinishing());
        deliverResult(main, search[0]);
        await("the results", () -> texts(top(main).getView()).contains("Paracetamol 500 mg x 10 comprimidos"));
    }
}
