/*
 * Drives the app's first run from WellcomeActivity to Home as a guest and saves a PNG of the
 * sign-in choice, the city screen and Home. Fixed idle pauses give each screen time to draw before
 * it is captured. The city screen is captured only after settle sees its message. Native graphics
 * mode is needed so that drawing into a Bitmap produces real pixels.
 */
package net.milevik.shop;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.WellcomeActivity;
import net.milevik.shop.session.ui.CheckLocationActivity;
import net.milevik.shop.session.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the backend replacement runs, the app starts from its launcher as
 * a phone starts it, goes on as a guest with a city, and a PNG of each screen it reaches is written
 * to target/screens/. Run with: mvn -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ShopTest {
    /**
     * The screens.dir system property picks the folder, with "screens" as the default, made
     * absolute so the printed path is complete.
     */
    private static final File SCREENS = new File(System.getProperty("screens.dir", "screens")).getAbsoluteFile();

    @Test
    public void start() throws IOException {
        WellcomeActivity wellcome = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        MainActivity main = next(wellcome);
        idle(500);
        LoginActivity login = next(main);
        // A fixed one-second wait, not a condition, lets the sign-in choice finish drawing before
        // its capture.
        idle(1000);
        screen(login, "1-login");

        click(login, R.id.btn_without_login);
        CheckLocationActivity check = next(login);
        settle("a city to confirm", () -> ((TextView) check.findViewById(R.id.tlt_message)).getText().length() > 0);
        screen(check, "2-city");
        click(check, R.id.btn_confirm);
        // Results go back in reverse order of starting: from the city screen to the sign-in
        // choice, then from the sign-in choice to MainActivity.
        deliverResult(login, check);
        deliverResult(main, login);
        // Three seconds let Home load the backend's sections before it is drawn. No condition
        // checks that they arrived.
        idle(3000);
        screen(main, "3-home");
        System.out.println("Screens written to " + SCREENS);
    }

    private static void screen(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at exactly 1080 by 1920 gives the window the bitmap's size, so
        // the whole screen fills the image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The folder is created on the first capture, and the test fails if it can be neither
        // found nor made.
        assertTrue(SCREENS.isDirectory() || SCREENS.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
