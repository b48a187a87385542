/*
 * Exercises the order history reached from Menu, using orders placed straight through the app's
 * order call by OrderSteps.placeOrder. It checks the empty state first and then paging. The first
 * load holds five orders, newest first; pull to refresh reloads that page; scrolling to the end
 * loads the rest. Opening an order leads to a screen that depends on the order: the pending QR
 * order opens the detail with its pay button, and a cash order opens the tracking map. colourOf
 * and shownNames read what the views draw, not the adapter's data.
 */
package net.milevik.shop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.milevik.shop.R;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.order.ui.OrderDetailActivity;
import net.milevik.shop.order.ui.OrderTrackingMapActivity;
import net.milevik.shop.order.ui.QrTesabizActivity;

import org.junit.Test;

/** Order history from Menu → "Mis pedidos", and each order's screen. */
public class OrdersJobsTest extends OrderSteps {
    @Test
    public void historyListsNewestFirstByPagesAndOpensEachOrder() {
        MainActivity main = logInSkippingLoyalty();
        click(main, R.id.navigation_menu);
        settle("the menu", () -> shownTexts(main).contains("Mis pedidos"));
        clickText(main, "Revisa el estado de tus pedidos");
        // Before any order exists the list shows its empty message. Going back returns to the
        // menu, where the row is tapped again later.
        settle("the empty history", () -> shownTexts(main).contains("Aún no tienes pedidos"));
        click(main, R.id.btn_back);

        // Numbers follow the order of placing: the two-line QR order is #1001 and the five cash
        // orders are #1002 to #1006.
        placeOrder(main, "QR", "9001", "9002");
        for (int i = 0; i < 5; i++) placeOrder(main, "EFECTIVO", "9004");
        clickText(main, "Revisa el estado de tus pedidos");
        View orders = fragment(main, "OrdersFragment").requireView();
        RecyclerView list = orders.findViewById(R.id.rv_items);
        // The first page holds five of the six orders.
        settle("the first page", () -> list.getAdapter().getItemCount() == 5);
        // shownNames lists only the rows laid out on screen, which here are the two newest.
        assertEquals(List.of("Pedido #1006", "Pedido #1005"), shownNames(list));
        assertTrue(shownTexts(main).containsAll(List.of("Preparando tu pedido", "Productos: 1", "Bs 38.00")));

        // Pull to refresh brings a new order to the top; scrolling down loads the next page.
        placeOrder(main, "EFECTIVO", "9005");
        pullToRefresh(orders.findViewById(R.id.refresh));
        settle("the refreshed list", () -> !shownNames(list).isEmpty() && shownNames(list).get(0).equals("Pedido #1007"));
        // Refreshing reloads only the first page, so the count stays at five with #1007 now on
        // top.
        assertEquals(5, list.getAdapter().getItemCount());
        list.scrollBy(0, 10000);
        // Seven orders exist, so the second page adds the last two.
        settle("the next page", () -> list.getAdapter().getItemCount() == 7);
        list.scrollBy(0, 10000);
        idle(100);
        // The end of the list shows the two oldest orders.
        assertEquals(List.of("Pedido #1002", "Pedido #1001"), shownNames(list));

        // Pending payment: the detail screen, with the QR pay button.
        clickText(main, "Pedido #1001");
        OrderDetailActivity detail = next(main);
        assertTrue(shownTexts(detail).containsAll(List.of("Pedido #1001", "Estado: Pendiente de pago",
                "Paracetamol 500 mg x 10 comprimidos", "Ibuprofeno 400 mg x 10 comprimidos",
                "Calle Los Pinos 123, Equipetrol, Casa blanca, portón negro", "Pago con QR", "Bs 30.50", "Bs 40.50")));
        // The status text is spanned, and "Pendiente de pago" is painted in this orange.
        assertEquals(Color.parseColor("#F2994A"), colourOf(detail.findViewById(R.id.lbl_order_status), "Pendiente de pago"));
        assertTrue(detail.findViewById(R.id.btn_qr_tesabiz).isShown());
        assertFalse(detail.findViewById(R.id.ly_ver_factura).isShown());
        // Paying from the detail: the order's QR with its amount.
        click(detail, R.id.btn_qr_tesabiz);
        settle("the QR screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        QrTesabizActivity qr = next(detail);
        // 40.50 is the total the detail showed for #1001.
        settle("the QR amount", () -> shownTexts(qr).stream().anyMatch(t -> t.contains("40.50")));

        // On its way: the tracking map.
        list.scrollToPosition(0);
        idle(200);
        clickText(main, "Pedido #1007");
        settle("the tracking screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        OrderTrackingMapActivity tracking = next(main);
        // The cash order opens the tracking map, which shows its payment type and total.
        assertTrue(shownTexts(tracking).containsAll(List.of("Pedido #1007", "Efectivo contra entrega", "Bs 95.00")));
    }

    /** The colour the text's span paints the given part in. */
    static int colourOf(TextView view, String part) {
        // The cast needs the label to hold spanned text.
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(part);
        TextPaint paint = new TextPaint();
        // Each CharacterStyle overlapping the part paints the same fresh TextPaint in turn, so a
        // later span's colour overrides an earlier one. With no span, the paint's default black is
        // returned.
        for (CharacterStyle span : text.getSpans(at, at + part.length(), CharacterStyle.class)) span.updateDrawState(paint);
        return paint.getColor();
    }

    /** The order names the list shows, top first. */
    private static List<String> shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only attached children are read, so the result is what is laid out now, top first.
        // Children without an order-name label are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.lbl_order_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }
}
