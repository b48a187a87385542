package net.milevik.shop.order;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import net.milevik.lib.presentation.fragment.DialogoConfirmacionBase;
import net.milevik.shop.R;
import net.milevik.shop.ShopTest;
import net.milevik.shop.catalog.ui.fragments.DialogPickQuantity;
import net.milevik.shop.catalog.ui.fragments.ItemDetailFragment;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.cart.CartFragment;
import net.milevik.shop.order.ui.CheckoutActivity;
import net.milevik.shop.order.ui.CustomerInvoiceDataActivity;
import net.milevik.shop.order.ui.PickPaymentTypeActivity;
import net.milevik.shop.session.ui.AgregarDocumentoIdentidadActivity;
import net.milevik.shop.session.ui.LoginActivity;
import net.milevik.shop.session.ui.LoginEmailActivity;

import org.robolectric.shadows.ShadowToast;

/** Ways in shared by the cart, checkout and payment jobs: the program's start, and finding what shows. */
abstract class OrderJobsBase extends ShopTest {

    /** Launcher → login screen → e-mail login as the seeded customer → Home with the default address's city. */
    static MainActivity customerHome() {
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN));
        LoginActivity login = signInChoice(main);
        LoginEmailActivity email = logIn(login);
        deliverResult(login, email);
        deliverResult(main, login);
        settle("Home", () -> shownTexts(main).contains("Lo más vendido"));
        // Once after login an unlinked account is offered to link Farmaclub; the user leaves it.
        long end = System.currentTimeMillis() + 3000;
        while (shadowOf(main).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            idle(100);
        }
        Intent prompt = shadowOf(main).peekNextStartedActivity();
        if (prompt != null && prompt.getComponent().getClassName().equals(AgregarDocumentoIdentidadActivity.class.getName())) {
            // Taking the prompt's intent off the queue keeps later peeks at started activities
            // from seeing it. Any other intent is left for the caller.
            shadowOf(main).getNextStartedActivity();
        }
        return main;
    }

    /** The shown fragment of the given class, searched through every fragment manager. */
    static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
        F found = find(activity.getSupportFragmentManager(), type);
        if (found == null) {
            fail("No " + type.getSimpleName() + " shown in " + activity.getClass().getSimpleName());
        }
        return found;
    }

    /**
     * Searches depth-first through each manager's fragments and their children, and the last match
     * wins, a nested one over its parent. Only added, unhidden fragments match, yet children of
     * hidden ones are still searched. Returns null when nothing matches.
     */
    static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        F found = null;
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) {
                found = type.cast(f);
            }
            F inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                found = inner;
            }
        }
        return found;
    }

    /** Clicks the clickable view holding the given text (as a user taps a list row or a labelled button). */
    static void clickText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            fail("No \"" + text + "\" shown");
        }
        // Climbs to the first clickable ancestor, as a tap on a label reaches its row. With none,
        // the topmost view is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs what the click posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /**
     * The whole text must match exactly. A view that is not VISIBLE prunes its subtree, and the
     * first hit in depth-first order wins.
     */
    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = withText(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Taps a bottom-navigation tab. */
    static void tab(MainActivity main, int id) {
        quiet();
        main.findViewById(id).performClick();
        idle(300);
    }

    /** The number on the cart tab's badge (0 when none shows). */
    static int badge(MainActivity main) {
        BadgeDrawable badge = ((BottomNavigationView) main.findViewById(R.id.nav_view)).getBadge(R.id.navigation_cart);
        // A badge that exists but is hidden also counts as 0.
        return badge == null || !badge.isVisible() ? 0 : badge.getNumber();
    }

    /** Home → the product's row → its detail, once its buttons show. */
    static ItemDetailFragment openProduct(MainActivity main, String title) {
        settle(title + " on Home", () -> withText(main.getWindow().getDecorView(), title) != null);
        clickText(main, title);
        ItemDetailFragment detail = shown(main, ItemDetailFragment.class);
        // The price must be filled as well as the buttons shown.
        settle("the product's buttons", () -> detail.requireView().findViewById(R.id.ly_buttons_cart).isShown()
                && ((android.widget.TextView) detail.requireView().findViewById(R.id.lbl_price)).length() > 0);
        quiet();
        return detail;
    }

    /** In the open quantity picker, the given quantity. */
    static void pick(MainActivity main, String quantity) {
        DialogPickQuantity picker = shown(main, DialogPickQuantity.class);
        clickText(picker.requireView(), quantity);
    }

    /** The text of the latest toast, also of the app's custom-view toasts. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Custom-view toasts keep their text in the view's R.id.text. Plain toasts keep it in the
        // shadow.
        return toast.getView() != null ? text(toast.getView(), R.id.text) : ShadowToast.getTextOfLatestToast();
    }

    /** The list row (a RecyclerView's child) showing the given text. */
    static View row(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            fail("No row with \"" + text + "\"");
        }
        // The text must sit inside a RecyclerView, since the climb has no other stop.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks a view inside a list row and runs what it posted. */
    static void clickIn(View row, int id) {
        row.findViewById(id).performClick();
        // Idling lets what the click posted run before the caller looks.
        idle(200);
    }

    /** The confirmation or message dialog shown last: title, message and its buttons. */
    static DialogoConfirmacionBase<?> alert(FragmentActivity activity) {
        return shown(activity, DialogoConfirmacionBase.class);
    }

    /** Types into a field as the user does. */
    static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** Cart tab → "Comprar" → the checkout, once its discount is worked out and "Comprar" is enabled. */
    static CheckoutActivity checkout(MainActivity main) {
        tab(main, R.id.navigation_cart);
        View cart = shown(main, CartFragment.class).requireView();
        // The cart's "Comprar" stays disabled until the shipping rate is in.
        settle("the cart's shipping rate", () -> cart.findViewById(R.id.btn_buy_now).isEnabled());
        click(main, R.id.btn_buy_now);
        CheckoutActivity checkout = next(main);
        // Checkout is ready only when both hold: "Comprar" enabled and the total shown.
        settle("the checkout's totals", () -> checkout.findViewById(R.id.btn_buy_now).isEnabled()
                && checkout.findViewById(R.id.lbl_total_amount).isShown());
        return checkout;
    }

    /** Checkout → the payment type picker: the type's row, and card digits where it asks for them. */
    static PickPaymentTypeActivity pickPayment(CheckoutActivity checkout, String type, String first, String last) {
        click(checkout, R.id.btn_payment_method);
        PickPaymentTypeActivity picker = next(checkout);
        View row = row(picker.getWindow().getDecorView(), type);
        clickIn(row, R.id.cbx_pick);
        // A null first skips the digits. last is read only when first is not null.
        if (first != null) {
            // The row is looked up again after the pick, so the digits go into the row as it is
            // drawn then.
            View card = row(picker.getWindow().getDecorView(), type);
            ((TextView) card.findViewById(R.id.txt_card_numbers_first)).setText(first);
            ((TextView) card.findViewById(R.id.txt_card_numbers_last)).setText(last);
        }
        click(picker, R.id.btn_next);
        return picker;
    }

    /** Checkout → invoice data (billing mode 2): the document number, saved. */
    static void invoiceDocument(CheckoutActivity checkout, String number) {
        click(checkout, R.id.btn_invoice_data);
        CustomerInvoiceDataActivity invoice = next(checkout);
        settle("the invoice form", () -> invoice.findViewById(R.id.txt_document_identity) != null);
        type(invoice, R.id.txt_document_identity, number);
        click(invoice, R.id.btn_save);
        deliverResult(checkout, invoice);
    }

    /** The last view with the id (checkout's totals share ids with its line rows, which come first). */
    static View last(View root, int id) {
        // The root counts only if no descendant has the id. Otherwise the last one in depth-first
        // order wins, or null when none has it.
        View found = root.getId() == id ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = last(((ViewGroup) root).getChildAt(i), id);
                if (hit != null) {
                    found = hit;
                }
            }
        }
        return found;
    }

    static String text(View root, int id) {
        // findViewById returns the first match, the root included. For totals that share ids with
        // line rows, use last().
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
