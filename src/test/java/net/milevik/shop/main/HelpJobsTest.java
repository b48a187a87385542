/*
 * Checks the two help screens reached from the guest Home's menu: the call center and the
 * delivery-by-phone screen. Each test waits for its screen, checks the shown copy with the numbers
 * from the remote strings, then clicks an entry. It reads the intent the screen handed to the OS
 * through nextIntent.
 */
package net.milevik.shop.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import net.milevik.shop.main.ui.MainActivity;

import org.junit.Test;

/** The help screens hand WhatsApp, the dialer and the mail app the numbers and address of the remote strings. */
public class HelpJobsTest extends JobTest {

    @Test
    public void callCenterOpensWhatsAppTheDialerAndTheMailApp() {
        MainActivity main = guestHome();
        openMenuEntry(main, "Atención al cliente");
        settle("the help screen", () -> shownTexts(main).contains("WhatsApp"));
        assertTrue(shownTexts(main).contains("¿Necesitas ayuda?"));
        assertTrue(shownTexts(main).contains("Escríbenos o llámanos, estamos para ayudarte. +591 70000000"));

        clickText(main, "WhatsApp");
        Intent whatsApp = nextIntent(main);
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        // The WhatsApp link carries the number without "+" and the greeting percent-encoded: ", "
        // becomes %2C%20 and each space %20.
        assertEquals("https://api.whatsapp.com/send?phone=59170000000&text=Hola%2C%20quisiera%20hacer%20una%20consulta.", whatsApp.getDataString());

        clickText(main, "Llamar");
        Intent dial = nextIntent(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialer gets the number with its leading "+". The mail intent below puts the address
        // in the mailto: URI and passes the subject and body as extras.
        assertEquals("tel:+59170000000", dial.getDataString());

        clickText(main, "Correo electrónico");
        Intent mail = nextIntent(main);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:atencion@example.com", mail.getDataString());
        assertEquals("Consulta desde la app", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hola, quisiera hacer una consulta.", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void farmaMovilDialsTheNumberItShows() {
        MainActivity main = guestHome();
        openMenuEntry(main, "Farmamóvil");
        settle("the FarmaMovil screen", () -> shownTexts(main).contains("Delivery Farmamóvil"));
        // This number differs from the call center's, so the dial check below shows the screen
        // dials its own number.
        assertTrue(shownTexts(main).contains("Pide tus medicamentos llamando al +59170000001 y te los llevamos a domicilio."));

        clickText(main, "Llamar");
        Intent dial = nextIntent(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+59170000001", dial.getDataString());
    }
}
