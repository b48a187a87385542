/*
 * Checks the first run end to end: WellcomeActivity hands on to MainActivity, which opens the
 * sign-in choice. Going on as a guest and confirming the offered city finishes both screens, and
 * Home then shows the backend's sections and a seeded product.
 */
package net.milevik.shop;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.WellcomeActivity;
import net.milevik.shop.session.ui.CheckLocationActivity;
import net.milevik.shop.session.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends ShopTest {
    @Test
    public void firstRunOpensLoginThenGuestWithCityReachesHome() {
        WellcomeActivity wellcome = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        MainActivity main = next(wellcome);
        idle(500);
        LoginActivity login = next(main);
        settle("the sign-in choice", () -> login.findViewById(R.id.btn_without_login) != null);

        click(login, R.id.btn_without_login);
        CheckLocationActivity check = next(login);
        settle("a city to confirm", () -> ((TextView) check.findViewById(R.id.tlt_message)).getText().length() > 0);
        click(check, R.id.btn_confirm);
        // Confirming the city finishes its screen at once, before its result is handed back to the
        // sign-in choice.
        assertTrue(check.isFinishing());
        deliverResult(login, check);
        // Receiving the city's result makes the sign-in choice finish too, so its own result can
        // go on to MainActivity.
        assertTrue(login.isFinishing());
        deliverResult(main, login);

        settle("Home with the backend's sections", () -> shownTexts(main).contains("Lo más vendido"));
        assertTrue(shownTexts(main).contains("Paracetamol 500 mg x 10 comprimidos"));
    }
}
