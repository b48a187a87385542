/*
 * Keeps the signed-in session and cached reference data in one private SharedPreferences file,
 * storing each value as a Gson JSON string under its own key. Every typed getter and setter goes
 * through getObject and setObject, which pair a key with a TypeToken so that generic lists
 * deserialize with their element type. Setters that take null remove the key, and getters then
 * fall back to their default. Setting the identity or the cart also notifies EmarsysController
 * before the value is written. clearSession resets only the user-bound values, leaving cities,
 * settings, alias, token, remembered email and location filters in place.
 */
package net.milevik.shop.main.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.cart.CartDto;
import net.milevik.dtos.catalog.CatalogDto;
import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.dtos.location.CityDto;
import net.milevik.dtos.location.LocationFilterDto;
import net.milevik.dtos.session.AccountDto;
import net.milevik.dtos.session.login.IdentityDto;
import net.milevik.dtos.setting.AliasResult;
import net.milevik.dtos.setting.SettingGeneralDto;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.shop.main.controllers.EmarsysController;

public class RepoSession implements IRepoSession {

	/**
	 * Name of the preferences file behind every key below. Each other constant is the key of one
	 * stored JSON value.
	 */
	private static final String SESSION_PREFERENCES = "SESSION_PREFERENCES";
	private static final String CITY = "CITY";
	private static final String ACCOUNT = "ACCOUNT";
	private static final String CART = "CART";
	private static final String CITIES = "CITIES";
	private static final String IDENTITY = "IDENTITY";
	private static final String CATALOG = "CATALOG";
	private static final String ALIAS_RESULT = "ALIAS_RESULT";
	private static final String GENERAL = "GENERAL";
	private static final String REMEMBERED_EMAIL = "REMEMBERED_EMAIL";
	private static final String FIREBASE_TOKEN = "FIREBASE_TOKEN";
	private static final String VALIDATE_ACCOUNT = "VALIDATE_ACCOUNT";
	private static final String CUSTOMER_ADDRESSES = "CUSTOMER_ADDRESSES";
	private static final String LOCATION_FILTERS = "LOCATION_FILTERS";

	private final Context context;

	public RepoSession(Context context) {
		this.context = context;
	}

	@Override
	public void setCity(CityDto city) {
		// The anonymous TypeToken subclass captures the full generic type, which erasure would
		// otherwise lose for values such as List<CityDto>.
		setObject(new TypeToken<CityDto>(){}.getType(), CITY, city);
	}

	@Override
	public CityDto getCity() {
		CityDto cityDto = getObject(new TypeToken<CityDto>(){}.getType(), CITY, null);
		if (cityDto != null) {
			// The stored city is swapped for the entry with the same code in the cached city list,
			// so data saved later through setCities wins. For example, a stored city with code 5
			// returns the list's code-5 entry if there is one, else the stored copy.
			CityDto matchedCity = Utils.find(getCities(), cityDto.getCode(), (city, cod_ciudad) -> cod_ciudad.equals(city.getCode()), null);
			if (matchedCity != null)
				cityDto = matchedCity;
		}
		return cityDto;
	}



	@Override
	public AliasResult getAliasResult(){
		// Never returns null: a missing or unreadable value yields a fresh AliasResult.
		return getObject(new TypeToken<AliasResult>(){}.getType(), ALIAS_RESULT, new AliasResult());
	}
	@Override
	public void setAliasResult(AliasResult aliasResult){
		setObject(new TypeToken<AliasResult>(){}.getType(), ALIAS_RESULT, aliasResult);
	}

	@Override
	public void setAccount(AccountDto accountDto) {
		setObject(new TypeToken<AccountDto>(){}.getType(), ACCOUNT, accountDto);
	}

	@Override
	public void setFirebaseToken(String token) {
		setObject(new TypeToken<String>(){}.getType(), FIREBASE_TOKEN, token);
	}

	@Override
	public String getFirebaseToken() {
		return getObject(new TypeToken<String>(){}.getType(), FIREBASE_TOKEN, null);
	}

	@Override
	public boolean vinculateAccountIntent() {
		// A missing key deserializes to null, so the default false is returned before unboxing.
		return getObject(new TypeToken<Boolean>(){}.getType(), VALIDATE_ACCOUNT, false);
	}

	@Override
	public void setVinculateAccountIntent(boolean intent) {
		setObject(new TypeToken<Boolean>(){}.getType(), VALIDATE_ACCOUNT, intent);
	}

	@Override
	public AccountDto getAccount() {
		return getObject(new TypeToken<AccountDto>(){}.getType(), ACCOUNT, null);
	}

	@Override
	public void setCities(List<CityDto> cities) {
		setObject(new TypeToken<List<CityDto>>(){}.getType(), CITIES, cities);
	}

	@Override
	public SettingGeneralDto getGeneral() {
		return getObject(new TypeToken<SettingGeneralDto>(){}.getType(), GENERAL, null);
	}

	@Override
	public void setGeneral(SettingGeneralDto general) {
		setObject(new TypeToken<SettingGeneralDto>(){}.getType(), GENERAL, general);
	}

	@Override
	public CustomerAddressDto getCustomerAddress(){
		CustomerAddressDto selectedAddress = null;
		List<CustomerAddressDto> customerAddressDtos = getCustomerAddresses();
		if(customerAddressDtos != null ) {
			for (CustomerAddressDto customerAddressDto : customerAddressDtos) {
				if (customerAddressDto.isDefault()) {
					selectedAddress = customerAddressDto;
					break;
				}
			}
		}
		return selectedAddress;
	}

	@Override
	public List<CustomerAddressDto> getCustomerAddresses() {
		return getObject(new TypeToken<List<CustomerAddressDto>>(){}.getType(), CUSTOMER_ADDRESSES, null);
	}

	@Override
	public void setCustomerAddresses(List<CustomerAddressDto> customerAddressDtos){
		setObject(new TypeToken<List<CustomerAddressDto>>(){}.getType(), CUSTOMER_ADDRESSES, customerAddressDtos);
	}

	@Override
	public List<LocationFilterDto> getLocationFilter() {
		return getObject(new TypeToken<List<LocationFilterDto>>(){}.getType(), LOCATION_FILTERS, null);
	}

	@Override
	public void setLocationFilter(List<LocationFilterDto> locationFilters) {
		setObject(new TypeToken<List<LocationFilterDto>>(){}.getType(), LOCATION_FILTERS, locationFilters);
	}


	@Override
	public void clearSession() {
		// The addresses become an empty list rather than being removed, so afterwards
		// getCustomerAddresses returns an empty list, not null. The null setters also clear the
		// Emarsys contact and cart.
		setCustomerAddresses(new ArrayList<>(0));
		setIdentity(null);
		setCity(null);
		setCatalog(null);
		setCart(null);
		setAccount(null);
		setVinculateAccountIntent(false);
	}

	@Override
	public boolean isCloseSession() {
		// The session counts as closed exactly when no identity is stored.
		return getIdentity() == null ;
	}

	@Override
	public CartDto getCart() {
		return getObject(new TypeToken<CartDto>(){}.getType(), CART, null);
	}

	@Override
	public void setCart(CartDto cartDto) {
		// Tracking runs before the cart is persisted. A null cart clears the tracked cart and
		// removes the key.
		if (cartDto != null)
			EmarsysController.trackCart(cartDto.getDetail());
		else
			EmarsysController.clearCart();
		setObject(new TypeToken<CartDto>(){}.getType(), CART, cartDto);
	}

	@Override
	public List<CityDto> getCities() {
		return getObject(new TypeToken<List<CityDto>>(){}.getType(), CITIES, null);
	}

	@Override
	public IdentityDto getIdentity() {
		return getObject(new TypeToken<IdentityDto>(){}.getType(), IDENTITY, null);
	}

	@Override
	public boolean hasIdentity() {
		return getIdentity() != null;
	}

	@Override
	public void setIdentity(IdentityDto identity) {
		if (identity != null) {
			// The contact is set only on the change from no stored identity to one, so replacing
			// an existing identity does not set it again. This check must come before setObject
			// overwrites the value.
			if (getIdentity() == null)
				EmarsysController.setContact(identity.getShopifyCustomerId());
		} else
			EmarsysController.clearContact();

		setObject(new TypeToken<IdentityDto>(){}.getType(), IDENTITY, identity);
	}

	@Override
	public CatalogDto getCatalog() {
		return getObject(new TypeToken<CatalogDto>(){}.getType(), CATALOG, null);
	}

	@Override
	public void setCatalog(CatalogDto catalog) {
		setObject(new TypeToken<CatalogDto>(){}.getType(), CATALOG, catalog);
	}

	@Override
	public String getRememberedEmail() {
		// Unlike the other values, the email is stored as a raw string, not as JSON.
		return getPreferences().getString( REMEMBERED_EMAIL, null );
	}

	@Override
	public void setRememberedEmail(String email) {
		getPreferencesEditor().putString( REMEMBERED_EMAIL, email).commit();
	}

	/*
	METODOS AUXILIARES
	 */

	public SharedPreferences.Editor getPreferencesEditor() {
		return getPreferences().edit();
	}

	public SharedPreferences getPreferences() {
		// MODE_PRIVATE limits the file to this app. Every call looks the file up by the same name,
		// so all methods share one store.
		return context.getSharedPreferences( SESSION_PREFERENCES, Context.MODE_PRIVATE );
	}

	public<OB> OB getObject(Type paramType, String key, OB def) {
		try {
			Gson g = Utils.getGsonBuilder().create();
			// A missing key reads as the empty string, which Gson parses to null, so the default
			// is returned.
			OB param = g.fromJson( getPreferences().getString( key, "" ), paramType);
			if (param != null)
				return param;
		} catch (Exception exception) {
			// Malformed JSON or a type mismatch is reported with the key and default, and the
			// default is returned instead of throwing.
			Utils.onException(exception, new Pair<>("key", key), new Pair<>("def", def), new Pair<>("paramType", paramType.getClass().toString()));
		}

		return def;
	}

	public void setObject(Type paramType, String key, Object param) {
		try {
			if (param == null) {
				// commit writes synchronously, so a following getObject already sees the removal.
				getPreferencesEditor().remove(key).commit();
			} else {
				Gson g = Utils.getGsonBuilder().create();
				getPreferencesEditor().putString(key, g.toJson(param, paramType)).commit();
			}
		} catch (Exception exception) {
			Utils.onException(exception, new Pair<>("key", key), new Pair<>("param", param));
			// A failed write is reported and logged but not rethrown, so the previous stored value
			// stays in place.
			Log.e("setObject", exception.getMessage());
		}
	}

}
