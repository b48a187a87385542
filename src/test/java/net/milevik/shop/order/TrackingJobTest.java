/*
 * Drives the shop app through its real screens to check how a pending order is tracked and how it
 * leaves Home once delivered. Each test logs in, places an order, refreshes Home and opens the
 * order's card with openFromHome, which returns the tracking screen once the driver's marker
 * exists. The map's markers and route are read by reflection from the GoogleMap behind the
 * "supportMapFragment" tag: shown fetches the raw list, markers keys it by title, and route takes
 * the first polyline's points. along and near turn the expected driver movement into points and
 * compare them with what the map draws.
 */
package net.milevik.shop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.SystemClock;
import android.webkit.WebView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milevik.dtos.orders.CreateOrderDto;
import net.milevik.shop.R;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.PageActivity;
import net.milevik.shop.order.ui.OrderDetailActivity;
import net.milevik.shop.order.ui.OrderTrackingMapActivity;

import org.junit.Test;

/** Home's pending orders with their arrival time, and the tracking map. */
public class TrackingJobTest extends OrderSteps {
    /**
     * Matches an arrival window such as "9:05 AM - 10:30 AM": one or two hour digits, two minute
     * digits, and an AM or PM on each side.
     */
    private static final String TIME_RANGE = "\\d{1,2}:\\d{2} [AP]M - \\d{1,2}:\\d{2} [AP]M";

    /**
     * The card shows status, number, "Llega entre" and the window, in that order; the map then
     * shows the branch, the door and a driver who advances with each poll.
     */
    @Test
    public void pendingOrderOnHomeOpensTheMapWithTheDriverMoving() {
        MainActivity main = logInSkippingLoyalty();
        String name = placeOrder(main, "EFECTIVO", "9001", "9004").getOrderNumber();
        // Home loads pending orders again only on refresh, so the order just placed shows up after
        // this.
        pullToRefresh(main.findViewById(R.id.refresh));
        // waitFor advances the app's clock a second per check, so the window has time to arrive;
        // after returns "" until it does, and "" never matches.
        waitFor("the order's arrival time on Home", () -> after(shownTexts(main), name, 2).matches(TIME_RANGE));
        List<String> onHome = shownTexts(main);
        int card = onHome.indexOf(name);
        // card - 1 is the status row above the number. The wait above guarantees the number is
        // shown, so card is never -1 here.
        assertEquals(List.of("Preparando tu pedido", name, "Llega entre"), onHome.subList(card - 1, card + 2));

        OrderTrackingMapActivity tracking = openFromHome(main, name);
        settle("the arrival time", () -> after(shownTexts(tracking), "Hora estimada de llegada", 1).matches(TIME_RANGE));
        assertTrue(shownTexts(tracking).containsAll(List.of("Pedido " + name, "Calle Los Pinos 123, Equipetrol, Casa blanca, portón negro",
                "Efectivo contra entrega", "Bs 50.50", "+1")));

        // The driver starts at the branch and moves a twelfth of the way with each poll (every 15 s).
        Map<String, Marker> markers = markers(tracking);
        // The map is read once, so the later waits rely on the activity moving this same
        // "Conductor" Marker; a newly added marker would never show up in this map.
        LatLng branch = markers.get("Sucursal").getPosition(), home = markers.get("Destino").getPosition();
        assertEquals(along(branch, home, 1), markers.get("Conductor").getPosition());
        // The route runs from the driver to the door (the Directions replacement draws it straight).
        settle("the route", () -> near(route(tracking), along(branch, home, 1), home));
        // Robolectric's SystemClock advances only as the looper is idled, so this reading counts
        // app time, not wall time.
        long polled = SystemClock.uptimeMillis();
        waitFor("the driver's next point", () -> along(branch, home, 2).equals(markers.get("Conductor").getPosition()));
        // 14 s rather than 15 s leaves a second of slack, since waitFor steps in whole seconds and
        // the first poll did not run exactly when polled was read.
        assertTrue(SystemClock.uptimeMillis() - polled >= 14000); // the next poll, 15 s on

        clickText(tracking, "Ayuda");
        assertTrue(fragment(tracking, "CallCenterFragment").isVisible());
        tracking.onBackPressed();
        // One second of app time lets the back press remove CallCenterFragment before the next
        // click looks for "Ver detalle".
        pass(Duration.ofSeconds(1));
        clickText(tracking, "Ver detalle");
        assertTrue(textsIn(fragment(tracking, "OrderDetailFragment").requireView()).contains("Pedido " + name));
    }

    /**
     * Follows the driver to the door, then checks that Home drops the order and the history shows
     * it as delivered with a link to its invoice.
     */
    @Test
    public void deliveredOrderLeavesHomeAndOpensAsDetailWithItsInvoice() {
        MainActivity main = logInSkippingLoyalty();
        CreateOrderDto order = placeOrder(main, "EFECTIVO", "9002");
        String name = order.getOrderNumber();
        pullToRefresh(main.findViewById(R.id.refresh));
        waitFor("the order on Home", () -> shownTexts(main).contains(name));
        OrderTrackingMapActivity tracking = openFromHome(main, name);
        Map<String, Marker> markers = markers(tracking);
        // If the driver moves as in the first test, starting one twelfth out it needs eleven more
        // polls at 15 s, about 165 s of app clock, which waitFor covers a second at a time.
        waitFor("the driver at the door", () -> markers.get("Destino").getPosition().equals(markers.get("Conductor").getPosition()));
        click(tracking, R.id.btn_back);
        assertTrue(tracking.isFinishing());

        // Delivered: no longer pending on Home; the history opens its detail, with the invoice.
        pullToRefresh(main.findViewById(R.id.refresh));
        // Waiting for "Lo más vendido" as well makes sure Home has reloaded, so the missing order
        // number is not just a list that has not loaded yet.
        waitFor("Home without the order", () -> shownTexts(main).contains("Lo más vendido") && !shownTexts(main).contains(name));
        quiet();
        click(main, R.id.navigation_menu);
        settle("the menu", () -> shownTexts(main).contains("Mis pedidos"));
        clickText(main, "Revisa el estado de tus pedidos");
        settle("the history", () -> shownTexts(main).contains("Pedido " + name));
        clickText(main, "Pedido " + name);
        OrderDetailActivity detail = next(main);
        assertTrue(shownTexts(detail).contains("Estado: Entregado"));
        // The status label must carry this exact colour for "Entregado"; colourOf comes from
        // OrdersJobsTest.
        assertEquals(Color.parseColor("#27AE60"), OrdersJobsTest.colourOf(detail.findViewById(R.id.lbl_order_status), "Entregado"));
        assertFalse(detail.findViewById(R.id.btn_qr_tesabiz).isShown());
        click(detail, R.id.btn_ver);
        PageActivity invoice = next(detail);
        WebView page = invoice.findViewById(R.id.webview);
        // The invoice opens through the Google Docs viewer, with the backend's base URL,
        // "facturas/" and the order id as the document address.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + backend.url() + "facturas/" + order.getOrderId(), shadowOf(page).getLastLoadedUrl());
    }

    /** Taps the order's card on Home (the tab is selected first, then the order is looked up). */
    private static OrderTrackingMapActivity openFromHome(MainActivity main, String name) {
        // The click selects the card; the tracking screen is started only after the order is
        // looked up, hence the short pass and the wait below.
        clickText(main, name);
        pass(Duration.ofMillis(200));
        // peekNextStartedActivity leaves the started intent in place for next(main) to take.
        settle("the tracking screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        OrderTrackingMapActivity tracking = next(main);
        // The map fills asynchronously, so the driver's marker is awaited before the screen is
        // returned.
        settle("the driver on the map", () -> markers(tracking).containsKey("Conductor"));
        return tracking;
    }

    /** The text shown n places after the given one ("" if none). */
    private static String after(List<String> texts, String text, int n) {
        // Example: for ["Preparando tu pedido", N, "Llega entre", "9:00 AM - 9:30 AM"],
        // after(texts, N, 2) finds N at 1 and returns index 3, the window; a missing text or an
        // index past the end gives "".
        int at = texts.indexOf(text);
        return at >= 0 && at + n < texts.size() ? texts.get(at + n) : "";
    }

    /** The point the given twelfths of the way from a to b. */
    private static LatLng along(LatLng a, LatLng b, int twelfths) {
        // Plain linear interpolation in degrees: 6 twelfths gives f = 0.5, the midpoint; 12 gives
        // b and 0 gives a.
        double f = twelfths / 12.0;
        return new LatLng(a.latitude + (b.latitude - a.latitude) * f, a.longitude + (b.longitude - a.longitude) * f);
    }

    /** The markers the map shows, by title. */
    private static Map<String, Marker> markers(OrderTrackingMapActivity tracking) {
        Map<String, Marker> byTitle = new HashMap<>();
        try {
            // Titles are read from Marker's private "title" field rather than through a getter.
            Field title = Marker.class.getDeclaredField("title");
            title.setAccessible(true);
            // A later marker with the same title replaces an earlier one, and an untitled marker
            // is stored under a null key.
            for (Marker m : shown(tracking, "markers", Marker.class)) byTitle.put((String) title.get(m), m);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an AssertionError, so the test fails without declaring
            // checked exceptions.
            throw new AssertionError(e);
        }
        return byTitle;
    }

    /** The route line's points. */
    private static List<LatLng> route(OrderTrackingMapActivity tracking) {
        List<Polyline> lines = shown(tracking, "polylines", Polyline.class);
        // Only the first polyline counts; with none drawn the empty list makes near return false.
        return lines.isEmpty() ? List.of() : lines.get(0).getPoints();
    }

    /** The points match the expected ones to the five decimals an encoded polyline carries. */
    private static boolean near(List<LatLng> points, LatLng... expected) {
        // The size check sits inside the loop, so an empty expected list returns true for any
        // points. The tolerance of 1e-5 degrees matches five decimals, e.g. -17.78325 against
        // -17.783254 passes.
        for (int i = 0; i < expected.length; i++)
            if (points.size() != expected.length || Math.abs(points.get(i).latitude - expected[i].latitude) > 1e-5
                    || Math.abs(points.get(i).longitude - expected[i].longitude) > 1e-5) return false;
        return true;
    }

    /** What the map holds under the given field (markers or polylines). */
    @SuppressWarnings("unchecked")
    private static <T> List<T> shown(OrderTrackingMapActivity tracking, String field, Class<T> type) {
        // A one-element array lets the lambda hand the map out; idle(50) gives the callback time
        // to run.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) tracking.getSupportFragmentManager().findFragmentByTag("supportMapFragment")).getMapAsync(m -> map[0] = m);
        idle(50);
        try {
            Field shown = GoogleMap.class.getDeclaredField(field);
            shown.setAccessible(true);
            // If the callback never ran, map[0] is null and reading an instance field of null
            // throws NullPointerException. The cast is unchecked, so a wrong type only fails when
            // an element is used.
            return (List<T>) shown.get(map[0]);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
