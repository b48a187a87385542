package net.milevik.shop.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.fragments.ItemCatalogListFragment;
import net.milevik.shop.catalog.ui.fragments.ItemDetailFragment;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.PageActivity;
import net.milevik.shop.main.ui.fragments.HomeFeaturedCollectionFragment;
import net.milevik.shop.main.ui.home.HomeFragment;

import org.junit.Test;

/** The Home tab's sections, pull to refresh, and what their items open. */
public class HomeTest extends CatalogTest {

    /** A finger pulling the list down from its top. */
    private static void pull(SwipeRefreshLayout refresh) throws ReflectiveOperationException {
        // The finger goes down 5 px from the list's top, where a pull can start.
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        // Ten moves, 16 ms and 60 px apart, take the finger to 605 px, well past the distance that
        // starts a refresh.
        for (int i = 1; i <= 10; i++)
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 5 + i * 60, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 605, 0));
        // Lets the spinner's grow and move animations run before they are ended.
        pass(1000);
        // A device tells the spinner its animation ended while drawing it; the host runs view
        // animations without drawing, so that call is made here.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            View spinner = refresh.getChildAt(i);
            // The spinner's class is matched by its simple name because the test cannot name it
            // directly.
            if (spinner.getClass().getSimpleName().equals("CircleImageView")) {
                java.lang.reflect.Method end = spinner.getClass().getMethod("onAnimationEnd");
                // Needed because the method's class is not public, even though the method is.
                end.setAccessible(true);
                end.invoke(spinner);
            }
        }
        // Runs what the spinner posted when its animation ended.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsTheSectionsInOrderRefreshesAndOpensWhatTheyLink() throws Exception {
        MainActivity main = home();
        // The same Home fragment stays in use after each back, so its view is reused below.
        Fragment home = top(main);
        // "Términos" is the menu's last item; once it shows, the menu section has loaded.
        await("the menu's items", () -> texts(home.getView()).contains("Términos"));
        // promo mosaic, menu list, collection list (a tile without title gets it from the backend),
        // featured collection, logo list, image with text
        assertInOrder(texts(home.getView()), "Mes de las vitaminas", "Vitaminas", "Dolor", "Paracetamol", "Términos",
                "Categorías", "Medicamentos", "Cuidado personal", "Bebés",
                "Lo más vendido", "Paracetamol 500 mg x 10 comprimidos", "Bs 12.50", "Marcas", "Farmaclub", "Ver productos");

        // Pull to refresh: the spinner runs while the home is asked again, and the sections are drawn anew.
        HomeFeaturedCollectionFragment featured = shown(main, HomeFeaturedCollectionFragment.class);
        SwipeRefreshLayout refresh = home.getView().findViewById(R.id.refresh);
        pull(refresh);
        // A new featured-collection fragment proves the sections were rebuilt, not just that the
        // spinner stopped.
        await("the refreshed home", () -> !refresh.isRefreshing() && shown(main, HomeFeaturedCollectionFragment.class) != featured
                && texts(home.getView()).contains("Paracetamol 500 mg x 10 comprimidos"));
        assertNotSame(featured, shown(main, HomeFeaturedCollectionFragment.class));

        // A collection tile opens its grid.
        tap(home.getView(), "Cuidado personal");
        await("the collection's products", () -> top(main) instanceof ItemCatalogListFragment
                && texts(top(main).getView()).contains("Protector solar FPS 50 120 ml"));
        click(main, R.id.btn_back);
        assertTrue(top(main) instanceof HomeFragment);

        // The menu's "Dolor" opens the pain products, not all of Medicamentos.
        tap(home.getView(), "Dolor");
        await("the pain products", () -> top(main) instanceof ItemCatalogListFragment
                && texts(top(main).getView()).contains("Ibuprofeno 400 mg x 10 comprimidos"));
        assertFalse(texts(top(main).getView()).contains("Amoxicilina 500 mg x 12 cápsulas"));
        click(main, R.id.btn_back);

        // A product link opens the product.
        tap(home.getView(), "Paracetamol");
        await("the product", () -> top(main) instanceof ItemDetailFragment);
        assertEquals("Paracetamol 500 mg x 10 comprimidos", ((TextView) top(main).getView().findViewById(R.id.lbl_item_title)).getText().toString());
        click(main, R.id.btn_back);

        // A web link opens the page screen, which loads its page.
        tap(home.getView(), "Términos");
        PageActivity page = next(main);
        assertEquals("Términos", ((TextView) page.findViewById(R.id.lbl_title)).getText().toString());
        // The page screen loads the backend's page path under its own base URL.
        assertEquals(backend.url() + "tienda/pages/terminos", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
