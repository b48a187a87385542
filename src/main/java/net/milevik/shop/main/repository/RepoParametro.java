/*
 * Reads the base URL and the basic-auth user name and password from the app's string resources,
 * through the Context it was given.
 */
package net.milevik.shop.main.repository;

import android.content.Context;

import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.shop.R;

public class RepoParametro implements IRepoParametro {

	/**
	 * Only used to resolve string resources, so each getter returns the value for the current
	 * resource configuration.
	 */
	private Context context;

	public RepoParametro(Context context){
		this.context = context;
	}

	@Override
	public String getUrlBase() {
		return context.getString(R.string.url_base);
	}

	@Override
	public String getUserAuth() {
		return context.getString(R.string.user_auth);
	}

	@Override
	public String getPasswordAuth() {
		return context.getString(R.string.password_auth);
	}

}
