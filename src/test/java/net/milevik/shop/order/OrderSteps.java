package net.milevik.shop.order;

import static org.junit.Assert.assertNull;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.dtos.orders.CreateOrderDto;
import net.milevik.dtos.session.AccountDto;
import net.milevik.param.orders.CreateOrderParam;
import net.milevik.param.orders.DetailCreateOrderParam;
import net.milevik.param.orders.FacturacionInfoParam;
import net.milevik.param.orders.ShippingAddressCreateOrderParam;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.session.LoggedInTest;

/**
 * Orders come from the app's own CreateOrderRest with the logged-in session, to the default
 * address, as checkout sends them (checkout itself is another issue's job).
 */
public abstract class OrderSteps extends LoggedInTest {
    /** Places an order of one unit of each variant; answers the backend's order id and number. */
    protected static CreateOrderDto placeOrder(MainActivity main, String paymentCode, String... variants) {
        AccountDto account = main.getApplicationComponent().repoSession().getAccount();
        // The one-element array lets the success callback hand its result out of the lambda, which
        // can only capture effectively final locals.
        CustomerAddressDto[] address = new CustomerAddressDto[1];
        main.getActivityComponent().customerAddresses()
                .<net.milevik.repository.rest.customer.Impl.GetCustomerAddressesRest>setiSuccessCallback((t, r, s) -> address[0] = r.getData().get(0))
                .get();
        // The order goes to the first address the response lists, taken as the customer's default.
        settle("the customer's address", () -> address[0] != null);
        List<DetailCreateOrderParam> lines = new ArrayList<>();
        // One unit per variant; a variant passed twice becomes two lines of one unit each.
        for (String variant : variants) lines.add(new DetailCreateOrderParam(variant, 1, null, 0, null, null, false));
        CustomerAddressDto a = address[0];
        CreateOrderParam param = new CreateOrderParam(account.getEmail(), lines,
                new ShippingAddressCreateOrderParam("", a.getLast_name(), a.getAddress1(), a.getAddress2(), a.getPhone(), a.getCity()),
                "1234567", "Ana Rojas", null, null, a.getLatLng().getLatitud(), a.getLatLng().getLongitud(),
                "Envío estándar", 10, paymentCode, 0, "app-android", 0, null, null,
                new FacturacionInfoParam("1234567", "1", "CI", "", "Ana Rojas", EMAIL, "70012345"), null, "4.0.549");
        CreateOrderDto[] created = new CreateOrderDto[1];
        // The first logic error's message, kept so a refused order fails on it instead of on a
        // timeout.
        String[] refused = new String[1];
        main.getActivityComponent().createOrder()
                .setiErrorLogicoCallback((t, m, e) -> refused[0] = e.get(0).getMessage())
                .<net.milevik.repository.rest.orders.Impl.CreateOrderRest>setiSuccessCallback((t, r, s) -> created[0] = r.getData())
                .create(param, null);
        // Ends on either outcome, so a refusal is not mistaken for a slow reply.
        settle("the new order", () -> created[0] != null || refused[0] != null);
        assertNull(refused[0]);
        return created[0];
    }

    /**
     * A pull on the list. The layout calls its refresh listener once its spinner animation ends,
     * which the host never runs, so the listener is called here as the layout would.
     */
    protected static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            // The layout keeps the listener given to setOnRefreshListener in this private field;
            // there is no getter for it.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // Set before the listener runs, so the layout is in the refreshing state a real pull
            // leaves it in.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A renamed or removed field fails the test with the cause attached.
            throw new AssertionError(e);
        }
    }
}
