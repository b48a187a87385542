/*
 * Builds the account menu as a list of header and item rows whose contents depend on whether a
 * session account exists, and routes each tapped row by its string key to a fragment, activity or
 * dialog. loadMenu rebuilds the shared items list in place and notifies the adapter.
 * loadAccountData and loadAddresses fetch fresh server data: the first rebuilds the menu on
 * success, and the second sets the session city or asks the user to pick an address. Login,
 * linking an account and activity results all end by calling these three loaders again. Child
 * screens are added on top of this list in the parent manager's frame_fragment with a back stack
 * entry, so Back returns to the menu.
 */
package net.milevik.shop.main.ui.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.core.MenuDto;
import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.dtos.location.CityDto;
import net.milevik.dtos.session.AccountDto;
import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarOkCancel;
import net.milevik.repository.rest.device.Impl.VanirDeviceRest;
import net.milevik.repository.rest.location.Impl.GetSucursalesRest;
import net.milevik.shop.R;
import net.milevik.shop.customer.ui.CustomerAddressesActivity;
import net.milevik.shop.customer.ui.PickCustomerAddressActivity;
import net.milevik.shop.databinding.FragmentListMenuBinding;
import net.milevik.shop.main.BranchOfficeMapActivity;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.callCenter.CallCenterFragment;
import net.milevik.shop.main.ui.farmamovil.FarmaMovilFragment;
import net.milevik.shop.main.ui.menu.adapters.MenuAdapter;
import net.milevik.shop.main.ui.profile.ProfileFragment;
import net.milevik.shop.main.ui.profile.SumaryPointFragment;
import net.milevik.shop.order.ui.fragments.OrdersFragment;
import net.milevik.shop.plataform.ui.MilevikFragment;
import net.milevik.shop.session.ui.AgregarDocumentoIdentidadActivity;
import net.milevik.shop.session.ui.ChangePasswordActivity;
import net.milevik.shop.session.ui.controllers.ConfirmUserDataController;

public class MenuListFragment extends MilevikFragment<FragmentListMenuBinding, IMainListener> {

    /**
     * These view types are distinct from each other and from HeaderType - 1, the no-account row:
     * 2147483645, 2147483647 and 2147483644.
     */
    public static final int HeaderType = Integer.MAX_VALUE - 2;
    public static final int ItemType = Integer.MAX_VALUE;

    /**
     * Row keys compared with equals in the click listener; each row's key selects its action.
     */
    public static final String ProfileMenuKey = "ProfileMenuKey";
    public static final String VinculateAccountMenuKey = "VinculateAccountMenuKey";
    public static final String ChangePasswordMenuKey = "ChangePasswordMenuKey";
    public static final String MyAddressesMenuKey = "MyAddressesMenuKey";
    public static final String MilevikPointsMenuKey = "MilevikPointsMenuKey";
	public static final String MisPedidosKey = "PedidosKey";
	public static final String DeliveryFarmamovilKey = "DeliveryFarmamovilKey";

    public static final String BranchOfficesKey = "BranchOfficesKey";
    public static final String CallCenterKey = "CallCenterKey";
    public static final String LogoutMenuKey = "LogoutMenuKey";

    /**
     * Created in the constructor and bound to this fragment; it drives the login flow started from
     * the adapter's callback.
     */
    public ConfirmUserDataController confirmUserDataController;

    /**
     * The same list instance is handed to the adapter, so loadMenu must mutate it rather than
     * reassign it.
     */
    private final List<MenuDto> items = new ArrayList<>(0);
    private MenuAdapter adapter;

    private AccountDto account;

    public MenuListFragment() {
        this.confirmUserDataController = new ConfirmUserDataController(this);
    }

    public static MenuListFragment newInstance() {
        return new MenuListFragment();
    }

    /**
     * add rather than replace keeps the menu underneath, and the back stack entry lets Back pop
     * the points screen.
     */
    private void showFarmaClubPoints() {
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
                .add(R.id.frame_fragment, SumaryPointFragment.newInstance(), "SumaryPointFragment")
                .addToBackStack("SumaryPointFragment")
                .commit();
    }

    /**
     * Registered in a field initializer because registerForActivityResult must run before the
     * fragment is created; only RESULT_OK triggers the full reload.
     */
    ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            loadAddresses();
                            loadMenu();
                            loadAccountData();
                        }
                    });

    /**
     * The picker's result is ignored; launching it is the only effect.
     */
    ActivityResultLauncher<Intent> pickCustomerResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                    });

    /**
     * Requires adapter to be set, which onViewCreated does before its first call. Logged in with
     * an ERP id and no external login gives 11 rows; no account gives 6: header, placeholder,
     * header and three items.
     */
    private void loadMenu() {
        // Re-read every time so the rows match the current session, including right after logout
        // or login.
        account = listener.getApplicationComponent().repoSession().getAccount();

        items.clear();
        items.add(new MenuDto(getRemoteString(R.string.menu_my_account), HeaderType));

        if (account != null) {
            String fullName = account.getFirstName();

            // The last name is appended only when present and not the literal text "null", so such
            // an account shows just its first name.
            if (Utils.isNotNullEmpty(account.getLastName()) && !account.getLastName().equals("null"))
                fullName += " " + account.getLastName();

            items.add(new MenuDto(ProfileMenuKey, fullName, account.getEmail(), R.drawable.ic_menu_profile, ItemType));
            items.add(new MenuDto(MisPedidosKey, getRemoteString(R.string.menu_orders_title), getRemoteString(R.string.menu_orders_message), R.drawable.ic_mis_pedidos, ItemType));
            items.add(new MenuDto(MyAddressesMenuKey, getRemoteString(R.string.menu_addresses_title), getRemoteString(R.string.menu_addresses_message), R.drawable.ic_menu_my_address, ItemType));

            // An ERP id means the account is already linked, so the points row appears; otherwise
            // the linking row takes its place.
            if (Utils.isNotNullEmpty(account.getErpMilevikId())) {
                items.add(new MenuDto(MilevikPointsMenuKey, getRemoteString(R.string.menu_milevik_points_title), getRemoteString(R.string.menu_milevik_points_message), R.drawable.ic_farmaclub_menu, ItemType));
            } else {
                items.add(new MenuDto(VinculateAccountMenuKey, getRemoteString(R.string.menu_vinculate_title), getRemoteString(R.string.menu_vinculate_message), R.drawable.ic_menu_milevik_points, ItemType));
            }

            // Only accounts without an external login id get the change-password row.
            if (Utils.isNullOrEmpty(account.getLoginExternalId())) {
                items.add(new MenuDto(ChangePasswordMenuKey, getRemoteString(R.string.menu_change_password_title), getRemoteString(R.string.menu_change_password_message), R.drawable.ic_change_password, ItemType));
            }

        } else {
            // A single row with an empty title and its own view type stands in for all the account
            // rows when nobody is signed in.
            items.add(new MenuDto("", HeaderType - 1));
        }

        // This section is added for every session state; only the logout row below depends on an
        // account.
        items.add(new MenuDto(getRemoteString(R.string.menu_more_title), HeaderType));
        items.add(new MenuDto(BranchOfficesKey, getRemoteString(R.string.menu_branch_office_title), getRemoteString(R.string.menu_branch_office_message), R.drawable.ic_map, ItemType));
        items.add(new MenuDto(DeliveryFarmamovilKey, getRemoteString(R.string.menu_delivery_title), getRemoteString(R.string.menu_delivery_message), R.drawable.ic_farmamovil, ItemType));
        items.add(new MenuDto(CallCenterKey, getRemoteString(R.string.menu_callcenter_title), getRemoteString(R.string.menu_callcenter_message), R.drawable.ic_help, ItemType));

        if (account != null) {
            items.add(new MenuDto(LogoutMenuKey, getRemoteString(R.string.menu_logout_title), getRemoteString(R.string.menu_logout_message), R.drawable.ic_log_out, ItemType));
        }

        // Full refresh because the whole list was cleared and rebuilt.
        adapter.notifyDataSetChanged();
    }

	private void openMisPedidos() {
		getParentFragmentManager()
				.beginTransaction()
				.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
				.add(R.id.frame_fragment, OrdersFragment.newInstance(), "OrdersFragment")
				.addToBackStack("OrdersFragment")
				.commit();
	}

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter's extra callback starts login; whether the user accepts or cancels,
        // addresses, menu and account data are all reloaded so the list reflects whatever session
        // results.
        adapter = new MenuAdapter(listener.getApplicationComponent().repoRemoteString(), items, (View view1) -> confirmUserDataController.launchLogin((IMilevikBaseActivity) listener, true, new IDialogoConfirmarOkCancel() {
            @Override
            public void aceptar(@Nullable Parcelable data) {
                loadAddresses();
                loadMenu();
                loadAccountData();
            }

            @Override
            public void cancelar() {
                loadAddresses();
                loadMenu();
                loadAccountData();
            }
        }));
        // The layout manager and adapter must be in place before loadMenu notifies the adapter at
        // the end of this method.
        binding.rv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.rv.setAdapter(adapter);

        // Dispatches on the row's key; header and placeholder rows carry no key that matches, so
        // tapping them does nothing here.
        adapter.setOnItemClickListener((view1, menu, index) -> {
            if (ProfileMenuKey.equals(menu.getKey())) {
                getParentFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
                        .add(R.id.frame_fragment, ProfileFragment.newInstance(), "ProfileFragment")
                        .addToBackStack("ProfileFragment")
                        .commit();
            } else if (VinculateAccountMenuKey.equals(menu.getKey())) {
                // Goes through resultLauncher so a successful link reloads everything and swaps
                // the linking row for the points row.
                resultLauncher.launch(AgregarDocumentoIdentidadActivity.newIntentInstance(requireContext()));
            } else if (ChangePasswordMenuKey.equals(menu.getKey())) {
                // Plain startActivity: no result is awaited and the menu is not refreshed
                // afterwards.
                startActivity(ChangePasswordActivity.newIntentInstance(requireContext()));
            } else if (MyAddressesMenuKey.equals(menu.getKey())) {
                startActivity(CustomerAddressesActivity.newIntentInstance(requireContext()));
            } else if (MilevikPointsMenuKey.equals(menu.getKey())) {
                showFarmaClubPoints();
            } else if (BranchOfficesKey.equals(menu.getKey())) {
                // The map opens only after the branch list loads successfully and receives that
                // response data.
                GetSucursalesRest sucursales = listener.getActivityComponent().sucursales();
                sucursales.<GetSucursalesRest>setiSuccessCallback((tag, response, changeResponse) -> startActivity(BranchOfficeMapActivity.newIntentInstance(requireContext(), response.getData()))).get(getRemoteString(R.string.menu_loading_branch_offices));
            } else if (LogoutMenuKey.equals(menu.getKey())) {
                // Logout runs only after the user confirms; cancelling leaves the session
                // untouched.
                listener.showAlert(new IDialogoConfirmarOkCancel() {
                    @Override
                    public void aceptar(@Nullable Parcelable data) {
                        // The session is cleared first, so the device registration and the
                        // restarted main screen run without an account.
                        listener.getApplicationComponent().repoSession().clearSession();

                        VanirDeviceRest vanirDevice = listener.getApplicationComponent().vanirDeviceRest();
                        // A registration failure is only logged and does not stop the restart
                        // below.
                        vanirDevice.<VanirDeviceRest>setiFailureCallback(() -> Log.d("VanirDeviceRest", "setiFailureCallback")).register("4.0.549");
                        // Restarts the main activity with an empty intent so the app rebuilds from
                        // the cleared session.
                        startActivity(MainActivity.newIntentInstance(requireContext(), new Intent()));
                    }

                    @Override
                    public void cancelar() {
                    }
                }, getRemoteString(R.string.menu_logout_confirm_title), getRemoteString(R.string.menu_logout_confirm_message), getRemoteString(R.string.menu_logout_confirm_accept), getRemoteString(R.string.menu_logout_confirm_cancel), "clearSession", TipoAlerta.CONFIRMACION);
            } else if (CallCenterKey.equals(menu.getKey())) {
                getParentFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
                        .add(R.id.frame_fragment, CallCenterFragment.newInstance(), "CallCenterFragment")
                        .addToBackStack("CallCenterFragment")
                        .commit();
            }
			else if (MisPedidosKey.equals(menu.getKey())) {
				openMisPedidos();
			} else if (DeliveryFarmamovilKey.equals(menu.getKey())) {
			    getParentFragmentManager()
			            .beginTransaction()
			            .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
			            .add(R.id.frame_fragment, FarmaMovilFragment.newInstance(), "FarmaMovilFragment")
			            .addToBackStack("FarmaMovilFragment")
			            .commit();
			}
        });

        // The menu is drawn at once from the cached session account, then refreshed if
        // loadAccountData fetches newer data.
        loadMenu();
        loadAccountData();
    }

    /**
     * Does nothing without a session identity. Shimmer is shown only when no account is cached yet
     * and is hidden when the request finishes; success rebuilds the menu, and failure is only
     * logged.
     */
    public void loadAccountData() {
        if (listener.getApplicationComponent().repoSession().getIdentity() != null) {

            listener.getActivityComponent().infoAccount().setiShowProgressDialog(sequence -> {
                if (account == null)
                    binding.rv.showShimmerAdapter();
            }).setiFinishCallback(() -> binding.rv.hideShimmerAdapter()).setiSuccessCallback(((tag, response, changeResponse) -> loadMenu())).<net.milevik.repository.rest.session.Impl.InfoAccountRest>setiFailureCallback(() -> {
                Log.d("InfoAccountRest", "setiFailureCallback");
            }).info();
        }
    }

    /**
     * Skipped without an identity. On success it looks for the default address and either stores
     * its city in the session or opens the address picker.
     */
    private void loadAddresses() {
        if (getApplicationComponent().repoSession().hasIdentity()) {

            getActivityComponent()
                    .customerAddresses()
                    .<net.milevik.repository.rest.customer.Impl.GetCustomerAddressesRest>setiSuccessCallback((tag, response, changeResponse) -> {
                        // Finds the first address whose isDefault() equals true and returns null
                        // when none matches.
                        CustomerAddressDto address = Utils.find(response.getData(), true, (e1, e2) -> e1.isDefault() == e2, null);

                        // The city is set only when a default exists and the change-city
                        // controller accepts it; no default or a rejected one both lead to the
                        // picker.
                        if (address != null
                                && !getActivityComponent().changeCityController().isNotValid(address)) {

                            // The address's city value fills both CityDto constructor arguments.
                            listener.getApplicationComponent().repoSession().setCity(new CityDto(address.getCity(), address.getCity()));
                        } else {
                            pickCustomerResultLauncher.launch(PickCustomerAddressActivity.newIntentInstance(requireContext(), false, true));
                        }
                    }).get(getRemoteString(R.string.main_loading_customer_addresses));
        }
    }

    @Override
    protected FragmentListMenuBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attached) {
        return FragmentListMenuBinding.inflate(inflater, container, attached);
    }
}
