/*
 * Opens product detail screens, either from a Home tile or through a search via open, and checks
 * what they show: price, discount, stock, attributes, recommendations, substitutes, the image
 * viewer, the share chooser and the per-city status messages. open waits until the cart buttons
 * are no longer INVISIBLE and the quantity shimmer is GONE, taking these as the signs that loading
 * has ended. The text helper returns null for a hidden view, so a test can assert that a message
 * is absent. The second test uses a La Paz session, because stock and availability differ by city.
 */
package net.milevik.shop.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.fragments.ItemDetailFragment;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.VisorImagenActivity;

import org.junit.Test;

/** A product's detail. */
public class ItemDetailTest extends CatalogTest {

    /** Searches the text and opens the result with the given title. */
    static View open(MainActivity main, String search, String title) {
        tap(search(main, search), title);
        // The screen is ready only when both visibility checks agree; reading it earlier could
        // find the placeholder states.
        await("the product " + title, () -> top(main) instanceof ItemDetailFragment
                && top(main).getView().findViewById(R.id.ly_buttons_cart).getVisibility() != View.INVISIBLE
                && top(main).getView().findViewById(R.id.ly_shimmer_quantity).getVisibility() == View.GONE);
        return top(main).getView();
    }

    private static String text(View screen, int id) {
        View view = screen.findViewById(id);
        // isShown is false when the view or any ancestor is not visible, so a hidden label gives
        // null rather than stale text.
        return view.isShown() ? ((TextView) view).getText().toString() : null;
    }

    @Test
    public void detailShowsPriceStockInfoRecommendationsSubstitutesImageAndShare() {
        MainActivity main = home();
        tap(top(main).getView(), "Paracetamol 500 mg x 10 comprimidos");
        await("the product", () -> top(main) instanceof ItemDetailFragment && texts(top(main).getView()).contains("Genfar")
                && texts(top(main).getView()).contains("Productos recomendados") && texts(top(main).getView()).contains("Productos sustitutos"));
        View detail = top(main).getView();
        // The discount follows from the two prices: 2.50 off 15.00 is about 16.7%, shown as
        // "-17%".
        assertInOrder(texts(detail), "Paracetamol 500 mg x 10 comprimidos", "Bs 12.50", "Bs 15.00", "-17%", "caja",
                "Agregar al carrito", "Comprar ahora", "Ver disponibilidad en sucursales",
                "Analgésico y antipirético para dolores leves y fiebre.", "Composición", "Paracetamol 500 mg", "Información",
                "Conservar a menos de 30 °C", "Bolivia", "Droguería Andina", "Genfar", "NN-12345/2021", "paracetamol-500", "65",
                "Productos recomendados", "Ibuprofeno 400 mg x 10 comprimidos", "Productos sustitutos", "Ibuprofeno 400 mg x 10 comprimidos");
        // null means the status message view is hidden for this product.
        assertEquals(null, text(detail, R.id.lbl_item_message));

        detail.findViewById(R.id.img_logo).performClick();
        VisorImagenActivity viewer = next(main);
        assertEquals("Paracetamol 500 mg x 10 comprimidos", ((TextView) viewer.findViewById(R.id.lbl_title)).getText().toString());
        // The image address is the backend's base URL followed by the product's image path, passed
        // to the viewer as an extra.
        assertEquals(backend.url() + "tienda/img/paracetamol-500.png", viewer.getIntent().getStringExtra(VisorImagenActivity.key_image));

        detail.findViewById(R.id.btn_share).performClick();
        // The share click starts a chooser; the shared text sits in the intent wrapped under
        // EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("Mira este producto: http://127.0.0.1:8089/tienda/products/paracetamol-500",
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void statusForTheCityHidesTheButtonsWhenItCannotBeBought() {
        MainActivity main = home("La Paz");
        View detail = open(main, "protector", "Protector solar FPS 50 120 ml");
        // With no stock in La Paz, the message, the hidden cart and quantity layouts, and the
        // stock label reading "0" all agree.
        assertEquals("Sin stock en tu ciudad.", text(detail, R.id.lbl_item_message));
        assertEquals(View.GONE, detail.findViewById(R.id.ly_buttons_cart).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ly_quantity).getVisibility());
        assertEquals("0", text(detail, R.id.lbl_stock));

        detail = open(main, "vitamina c", "Vitamina C 1 g efervescente x 10");
        assertEquals("Quedan pocas unidades.", text(detail, R.id.lbl_item_message));
        // Low stock only warns; the add-to-cart button stays shown.
        assertTrue(detail.findViewById(R.id.btn_add_to_cart).isShown());

        detail = open(main, "amoxicilina", "Amoxicilina 500 mg x 12 cápsulas");
        // A product sold only in stores hides the cart buttons even though it is found.
        assertEquals("Este producto solo se vende en nuestras sucursales.", text(detail, R.id.lbl_item_message));
        assertEquals(View.GONE, detail.findViewById(R.id.ly_buttons_cart).getVisibility());

        detail = open(main, "termometro", "Termómetro digital");
        assertEquals("Producto no disponible por el momento.", text(detail, R.id.lbl_item_message));
        assertEquals(View.GONE, detail.findViewById(R.id.ly_buttons_cart).getVisibility());
    }
}
