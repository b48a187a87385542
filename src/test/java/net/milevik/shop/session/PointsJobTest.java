/*
 * Links a loyalty member from checkout's points payment and then reads that member's points
 * summary from the Menu. The test adds one product to the cart, buys it, and opens checkout. It
 * enters a document number and links the member shown in the dialog. It then returns to Main and
 * opens "Mis puntos". There it checks the total and the entries that each tab lists.
 */
package net.milevik.shop.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.time.Duration;
import java.util.List;

import net.milevik.shop.R;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.order.ui.CheckoutActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The points summary of the linked member, after linking in checkout's points option
 * (the Farmaclub linking dialog's variant).
 */
public class PointsJobTest extends LoggedInTest {
    @Test
    public void linkedInCheckoutThenMenuShowsThePointsTotalsAndLists() {
        MainActivity main = logInSkippingLoyalty();
        clickText(main, "Paracetamol 500 mg x 10 comprimidos");
        pass(Duration.ofSeconds(1));
        click(main, R.id.btn_add_to_cart);
        click(main, R.id.navigation_cart);
        pass(Duration.ofSeconds(1));
        // The buy button is found inside the cart fragment's own view.
        fragment(main, "CartFragment").requireView().findViewById(R.id.btn_buy_now).performClick();
        pass(Duration.ofSeconds(1));
        CheckoutActivity checkout = next(main);
        pass(Duration.ofSeconds(1));

        click(checkout, R.id.rb_pago_puntos);
        type(checkout, R.id.txt_farmaclub_cedula, "1234567");
        click(checkout, R.id.btn_apply_farmaclub_code);
        // The dialog appears once the backend finds the member whose document number is among the
        // values sent, and it shows that member's data.
        settle("the member's data", () -> dialogShows("Rojas Vaca"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(textsIn(dialog.getWindow().getDecorView()).containsAll(List.of("Ana", "cliente@milevik.net", "70012345")));
        clickText(dialog, "Vincular");
        // The link is complete when the dialog has closed itself.
        settle("the link", () -> !dialog.isShowing());
        click(checkout, R.id.btn_back);

        assertTrue(FarmaclubJobsTest.menuShows(main, "Mis puntos"));
        clickText(main, "Mis puntos");
        View summary = fragment(main, "SumaryPointFragment").requireView();
        // The entries listed below add up to the total: 120 + 80 - 50 = 150.
        settle("the points", () -> textsIn(summary).contains("150"));
        assertTrue(textsIn(summary).containsAll(List.of("Puntos disponibles", "150", "Todos", "Ganados", "Cobrados")));
        assertEquals(List.of("Mayo 20", "Milevik Equipetrol", "Puntos", "-50 pts", "Abril 11", "A-Market Norte", "Puntos", "+80 pts"), page(summary));
        clickText(main, "Ganados");
        pass(Duration.ofSeconds(1));
        // "Ganados" keeps only the positive entries, still newest first.
        assertEquals(List.of("Abril 11", "A-Market Norte", "Puntos", "+80 pts", "Marzo 2", "Milevik Equipetrol", "Puntos", "+120 pts"), page(summary));
        clickText(main, "Cobrados");
        pass(Duration.ofSeconds(1));
        // "Cobrados" keeps only the one spending entry.
        assertEquals(List.of("Mayo 20", "Milevik Equipetrol", "Puntos", "-50 pts"), page(summary));
    }

    /** The texts of the tab page the summary shows. */
    private static List<String> page(View summary) {
        ViewPager2 pager = summary.findViewById(R.id.view_pager);
        // ViewPager2 holds its pages in a RecyclerView, which is its first child, so the page
        // being shown is that list's view holder at the pager's current position.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return textsIn(pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView);
    }
}
