/*
 * Feeds push data messages to the app's messaging service and checks the notifications posted and
 * the screens a tap on them opens. push hands the data to the service, runs the
 * FcmNotificationManager service it starts, and returns the one new notification. tap launches the
 * intent saved in that notification's PendingIntent. Most tests therefore go message,
 * notification, tap, screen in that order, from the guest Home or a logged-in one. The token test
 * checks device registration at the test backend.
 */
package net.milevik.shop.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milevik.dtos.cart.CartDto;
import net.milevik.param.orders.CreateOrderParam;
import net.milevik.param.orders.DetailCreateOrderParam;
import net.milevik.param.orders.ShippingAddressCreateOrderParam;
import net.milevik.repository.rest.orders.Impl.CreateOrderRest;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.fragments.ItemCatalogListFragment;
import net.milevik.shop.catalog.ui.fragments.ItemDetailFragment;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.order.ui.CallCenterActivity;
import net.milevik.shop.order.ui.CheckoutActivity;
import net.milevik.shop.order.ui.OrderTrackingMapActivity;
import net.milevik.shop.order.ui.SuccessDeliveryActivity;
import net.milevik.shop.plataform.FcmNotificationManager;
import net.milevik.shop.plataform.GlobalApplication;
import net.milevik.shop.plataform.MilevikFirebaseInstanceIdService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Push messages post notifications that open the app where they say; a new token registers the device. */
public class PushJobTest extends JobTest {

    @Test
    public void aProductMessagePostsANotificationThatOpensTheProduct() {
        guestHome();
        // ContentType and ContentCode pick where a tap leads. title and message become the
        // notification's title and text, as the asserts below check.
        Notification notification = push(Map.of("ContentType", "product", "ContentCode", "paracetamol-500",
                "title", "Oferta de la semana", "message", "Paracetamol con 20% de descuento"));
        assertEquals("Oferta de la semana", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Paracetamol con 20% de descuento", notification.extras.getString(Notification.EXTRA_TEXT));

        MainActivity main = tap(notification);
        await("the product's detail", () -> showing(main, ItemDetailFragment.class));
    }

    @Test
    public void contentMessagesOpenTheCollectionTheWebTheMenuAndTheCart() {
        guestHome();
        // Each tap launches a new MainActivity, and every await reads the one that tap returned.
        MainActivity grid = tap(push(content("collection", "vitaminas")));
        await("the collection's grid", () -> showing(grid, ItemCatalogListFragment.class));

        MainActivity web = tap(push(content("url", "https://tienda.example/pages/promo")));
        // A url message makes MainActivity hand the address to the OS as a VIEW intent instead of
        // showing it.
        Intent browser = nextIntent(web);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://tienda.example/pages/promo", browser.getDataString());

        // The menu needs no code, so an empty one is sent.
        MainActivity menu = tap(push(content("menu", "")));
        await("the menu", () -> selectedTab(menu) == R.id.navigation_menu && shownTexts(menu).contains("Sucursales"));

        // The cart filled with the message's products, with its discount code for the checkout.
        Map<String, String> offer = new HashMap<>(content("cart_product_specific", "paracetamol-500|paracetamol-500|vitamina-c-1g"));
        offer.put("DicountCode", "BIENVENIDA10");
        MainActivity cart = tap(push(offer));
        await("the cart with the offer's products", () -> selectedTab(cart) == R.id.navigation_cart
                && shownTexts(cart).contains("2 productos") && shownTexts(cart).contains("Paracetamol 500 mg x 10 comprimidos"));
        CartDto saved = ((GlobalApplication) cart.getApplication()).getApplicationComponent().repoSession().getCart();
        // This is the floating-point overload with zero tolerance, so the count must be exactly 3.
        assertEquals(3, saved.itemsCount(), 0);
        assertEquals("BIENVENIDA10", saved.getDiscountCode());

        // A checkout message fills the cart and goes on to the checkout.
        MainActivity checkout = tap(push(content("checkout_product_adition", "ibuprofeno-400")));
        // awaitStarted only peeks, so the checkout intent stays queued.
        awaitStarted(checkout, CheckoutActivity.class);
    }

    @Test
    public void anEarlierNotificationOpensItsOwnContent() {
        guestHome();
        // Two notifications are posted back to back. Tapping the first must still open the
        // collection, which shows each notification keeps its own intent.
        Notification collection = push(content("collection", "vitaminas"));
        push(content("menu", ""));
        MainActivity grid = tap(collection);
        await("the collection's grid", () -> showing(grid, ItemCatalogListFragment.class));
    }

    @Test
    public void aCheckoutMessagesCouponIsAppliedAtTheCheckout() {
        startLoggedIn();
        Map<String, String> offer = new HashMap<>(content("checkout_product_adition", "ibuprofeno-400"));
        offer.put("DicountCode", "BIENVENIDA10");
        MainActivity main = tap(push(offer));
        awaitStarted(main, CheckoutActivity.class);
        CheckoutActivity checkout = next(main);
        await("the coupon's discount", () -> shownTexts(checkout).contains("Bienvenida 10 % de descuento"));
        // Drains the activities the Home started after the checkout and fails if a second checkout
        // was started for the same message.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals("a second checkout", CheckoutActivity.class.getName(), started.getComponent().getClassName());
        }
        assertTrue(shownTexts(checkout).contains("Bs 26.20"));
    }

    @Test
    public void aFinishedOrderOpensTheDeliveredScreenWhoseHelpOpensTheCallCenter() {
        guestHome();
        // A PedidoFinalizado status opens the delivered screen, which shows OrderNumber as "Orden
        // #1009".
        MainActivity main = tap(push(Map.of("OrderId", "9", "OrderStatus", "PedidoFinalizado", "OrderNumber", "1009",
                "title", "Pedido entregado", "message", "Tu pedido #1009 fue entregado")));
        SuccessDeliveryActivity delivered = nextWhenStarted(main);
        assertTrue(shownTexts(delivered).contains("Orden #1009"));
        assertTrue(shownTexts(delivered).contains("¡Tu pedido fue entregado!\nGracias por comprar con nosotros."));

        clickText(delivered, "¿Necesitas ayuda?");
        CallCenterActivity help = next(delivered);
        settle("the help screen", () -> shownTexts(help).contains("WhatsApp"));
        clickText(help, "Llamar");
        assertEquals("tel:+59170000000", nextIntent(help).getDataString());
    }

    @Test
    public void anOrderMessageRefreshesHomeInFrontAndItsNotificationOpensTheTracking() {
        // startLoggedIn returns the Home used to place the QR order. Launching MAIN again gives a
        // Home that lists the order while it awaits payment.
        String orderId = placeQrOrder(startLoggedIn());
        MainActivity home = launch(new Intent(Intent.ACTION_MAIN));
        await("the order awaiting its payment", () -> shownTexts(home).contains("Pendiente de pago"));

        // The payment is confirmed; the order-state message reaches the app with Home in front.
        backend.markOrderPaid(Long.parseLong(orderId));
        pass(1000);
        assertTrue(shownTexts(home).contains("Pendiente de pago"));
        Notification notification = push(Map.of("OrderId", orderId, "OrderStatus", "PedidoPagado", "OrderNumber", "1001",
                "title", "Pedido pagado", "message", "Estamos preparando tu pedido"));
        // The push refreshes Home while it is in front, and push has already asserted that a
        // notification was posted as well.
        await("Home refreshed", () -> shownTexts(home).contains("Preparando tu pedido"));

        MainActivity opened = tap(notification);
        awaitStarted(opened, OrderTrackingMapActivity.class);
    }

    @Test
    public void aNewTokenRegistersTheDeviceInPlaceOfTheOldOne() {
        guestHome();
        // The new token registers the device at the backend, whose record holds the OS type and
        // the app version.
        fcm().onNewToken("fcm-token-1");
        settle("the device at the backend", () -> backend.device("fcm-token-1") != null);
        assertEquals("android", backend.device("fcm-token-1").get("OsType").getAsString());
        assertEquals("4.0.549", backend.device("fcm-token-1").get("Version").getAsString());

        fcm().onNewToken("fcm-token-2");
        settle("the new token at the backend", () -> backend.device("fcm-token-2") != null);
        // The second token replaces the first at the backend instead of adding a second device.
        assertNull(backend.device("fcm-token-1"));
    }

    private static Map<String, String> content(String type, String code) {
        // Every content message shares the same title and text, so only type and code differ
        // between them.
        return Map.of("ContentType", type, "ContentCode", code, "title", "Milevik", "message", "Tenemos algo para ti");
    }

    private static int selectedTab(MainActivity main) {
        // The selected bottom-navigation item shows which tab the message opened.
        return ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId();
    }

    /** An order paid by QR, placed through the app's own order call, as the checkout places it. */
    private static String placeQrOrder(MainActivity main) {
        CreateOrderParam order = new CreateOrderParam();
        order.setEmail("cliente@milevik.net");
        order.setLines(List.of(new DetailCreateOrderParam("paracetamol-500", 1, 5.0, 0, null, null, false)));
        order.setShippingAddress(new ShippingAddressCreateOrderParam("Ana", "Casa", "Calle Los Pinos 123, Equipetrol", "", "70012345", "SCZ"));
        order.setPaymentGatewayCode("QR");
        // A one-slot array lets the callback lambda write the id, and settle waits until the
        // success callback has set it.
        String[] id = new String[1];
        main.getActivityComponent().createOrder()
                .<CreateOrderRest>setiSuccessCallback((tag, response, status) -> id[0] = response.getData().getOrderId())
                .create(order, "Creando pedido");
        settle("the order", () -> id[0] != null);
        return id[0];
    }

    /**
     * FCM (Google Play services, which the host lacks) hands the data message to the app's messaging
     * service as it does on a device; the notification the app then posts is returned.
     */
    static Notification push(Map<String, String> data) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> before = shadowOf(manager).getAllNotifications();
        fcm().onMessageReceived(new RemoteMessage.Builder("000000000000@fcm.googleapis.com").setData(data).build());
        // The messaging service starts FcmNotificationManager instead of posting the notification
        // itself. The test checks that, then runs that service by hand with the started intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FcmNotificationManager.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(FcmNotificationManager.class, started).create().startCommand(0, 1);
        idle(100);
        // Notifications present before the message are removed from the copy, so exactly one new
        // one must remain.
        List<Notification> posted = new ArrayList<>(shadowOf(manager).getAllNotifications());
        posted.removeAll(before);
        assertEquals("notifications posted", 1, posted.size());
        return posted.get(0);
    }

    /**
     * The app's messaging service as FCM calls it. Its onCreate, which asks FCM for the current
     * token, is not run: the host has no Google Play services to answer it.
     */
    static MilevikFirebaseInstanceIdService fcm() {
        return Robolectric.buildService(MilevikFirebaseInstanceIdService.class).get();
    }

    /** The user taps the notification: the OS starts what its intent names. */
    static MainActivity tap(Notification notification) {
        // getSavedIntent returns the Intent the PendingIntent wraps, and launching it starts the
        // screen the OS would start.
        return launch(shadowOf(notification.contentIntent).getSavedIntent());
    }
}
