package net.milevik.shop.customer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import net.milevik.lib.presentation.fragment.DialogoConfirmacionBase;
import net.milevik.shop.R;
import net.milevik.shop.ShopTest;
import net.milevik.shop.customer.ui.CustomerAddressActivity;
import net.milevik.shop.customer.ui.CustomerAddressesActivity;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.search_place.SelectLatLngActivity;
import net.milevik.shop.session.ui.LoginActivity;
import net.milevik.shop.session.ui.LoginEmailActivity;

/** What the city and address jobs share: the program's start and reading/clicking what shows. */
abstract class CustomerJobs extends ShopTest {
    /**
     * Set by launch(); every helper that uses it needs launch() or startLoggedIn() to have run
     * first.
     */
    protected MainActivity main;

    /** Launcher → MainActivity → the sign-in choice it opens on a first run. */
    protected LoginActivity launch() {
        // Kept before the sign-in choice is read, so later steps can hand results back to Home.
        main = launch(new Intent(Intent.ACTION_MAIN));
        return signInChoice(main);
    }

    /** The program's start, signing in as the seeded customer through the real login screen, up to Home. */
    protected void startLoggedIn() {
        LoginActivity login = launch();
        LoginEmailActivity email = logIn(login);
        deliverResult(login, email);
        deliverResult(main, login);
        settle("Home with the default address", () -> {
            // Each poll moves the clock 200 ms, so Home's delayed loading can finish; any city is
            // accepted.
            pass(200);
            return shownTexts(main).stream().anyMatch(t -> t.startsWith("Enviar a "));
        });
        // A customer without a loyalty link is offered to link a document first: skipped.
        Activity link = next(main);
        click(link, R.id.lbl_omitir);
    }

    /** Lets the given time pass on the main thread's clock, so what the app posted with a delay runs. */
    protected static void pass(long millis) {
        // Runs every task due within the period, moving the looper's clock forward by it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Clicks the row (or button) showing exactly this text, as a finger on it would. */
    protected static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the row (or button) showing exactly this text under the given view (e.g. a dialog's). */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) fail("No \"" + text + "\" shown");
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        // Runs what the click posted without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown under the given view (e.g. one row). */
    protected static java.util.List<String> shownTexts(View root) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, java.util.List<String> texts) {
        // A view that is INVISIBLE or GONE is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextViews too, and empty texts are added as "".
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** The list row (RecyclerView item) showing this text. */
    protected static View row(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) fail("No \"" + text + "\" shown in " + activity.getClass().getSimpleName() + ": " + shownTexts(activity));
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // Depth-first, in child order: the first exact, case-sensitive match wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The app's alert shown under the given tag (null when none is shown). */
    protected static DialogoConfirmacionBase<?> dialog(FragmentActivity activity, String tag) {
        // Idles first so that a pending show transaction is committed before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        DialogoConfirmacionBase<?> dialog = (DialogoConfirmacionBase<?>) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment still registered under the tag but no longer added counts as none shown.
        return dialog != null && dialog.isAdded() ? dialog : null;
    }

    /** Menu → "Mis direcciones", then "Agregar dirección": the list, with the new address's form started. */
    protected CustomerAddressesActivity openMyAddressesAndAdd() {
        click(main, R.id.navigation_menu);
        settle("the menu", () -> shownTexts(main).contains("Mis direcciones"));
        clickText(main, "Mis direcciones");
        CustomerAddressesActivity list = next(main);
        settle("the saved address", () -> shownTexts(list).contains("Casa"));
        click(list, R.id.btn_add);
        return list;
    }

    /** The user drags the map until the pin is on the point. */
    protected static void moveMap(SelectLatLngActivity select, LatLng point) {
        ((SupportMapFragment) select.getSupportFragmentManager().findFragmentByTag("supportMapFragment"))
                .getMapAsync(map -> map.moveCamera(CameraUpdateFactory.newLatLng(point)));
        // The camera move runs in the map's callback, so time passes for it and the pin's handlers
        // to run.
        pass(100);
    }

    /** Selects the map's point and fills the address form (a null alias: already picked). */
    protected static void fill(CustomerAddressActivity add, SelectLatLngActivity select,
                               String address, String alias, String city, String reference) {
        // The point's result must reach the form before its fields are filled, as the form takes
        // the point from it.
        click(select, R.id.btn_select);
        deliverResult(add, select);
        ((EditText) add.findViewById(R.id.txt_address)).setText(address);
        // A null alias leaves the alias button untouched.
        if (alias != null) {
            click(add, R.id.btn_alias);
            clickText(add, alias);
        }
        click(add, R.id.btn_city);
        clickText(add, city);
        ((EditText) add.findViewById(R.id.txt_reference)).setText(reference);
    }

    /** Pull to refresh: the list is asked again from the backend. */
    protected static void refresh(CustomerAddressesActivity list) {
        // Calls the reload directly instead of a swipe gesture. The list is back once the refresh
        // spinner stops.
        list.listAddresses();
        settle("the list from the backend", () -> !((SwipeRefreshLayout) list.findViewById(R.id.refresh)).isRefreshing());
    }
}
