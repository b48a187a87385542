package net.milevik.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.WellcomeActivity;
import net.milevik.shop.session.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends ShopTest {
    @Test
    public void firstRunOpensLogin() {
        WellcomeActivity wellcome = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        MainActivity main = next(wellcome);
        idle(1500);
        LoginActivity login = next(main);
        assertTrue(login != null);
    }
}
