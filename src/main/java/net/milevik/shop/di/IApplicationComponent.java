/*
 * Declares the app-wide Dagger graph built from ApplicationModule. Its provision methods expose
 * the Android Context, the device REST client, the repositories and the cache dictionary factory
 * to dependent components such as IActivityComponent, which can see nothing else from this graph.
 * Any @Singleton binding is created once per instance of this component, so sharing one requires
 * keeping a single instance.
 */
package net.milevik.shop.di;

import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.lib.utilities.interfaces.IRepoReplicable;
import net.milevik.repository.interfaces.IRepoHistorySearch;
import net.milevik.repository.interfaces.IRepoHomeMenu;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.device.Impl.VanirDeviceRest;
import net.milevik.shop.plataform.ApplicationModule;
import net.milevik.shop.plataform.CacheDictionaryFactory;

@Singleton
@Component(modules = { ApplicationModule.class })
public interface IApplicationComponent {
    Context provideContext();

    VanirDeviceRest vanirDeviceRest();

    IRepoParametro repoParametro();

    IRepoReplicable repoReplicable();

    IRepoSession repoSession();

    IRepoRemoteString repoRemoteString();

    IRepoHomeMenu repoHomeMenu();

    CacheDictionaryFactory cacheDictionaryFactory();

    IRepoHistorySearch repoHistorySearch();
}
