/*
 * Wires application-wide repositories and a device REST client around the GlobalApplication, which
 * also serves as the Context. Providers marked @Singleton are cached by a singleton-scoped
 * component, so each is built once per component. The cache dictionary factory is instead built
 * eagerly in the constructor, and that one object is returned on every request.
 */
package net.milevik.shop.plataform;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.lib.utilities.interfaces.IRepoReplicable;
import net.milevik.repository.box.RepoHistorySearch;
import net.milevik.repository.box.RepoHomeMenu;
import net.milevik.repository.box.RepoRemoteString;
import net.milevik.repository.box.RepoReplicable;
import net.milevik.repository.interfaces.IRepoHistorySearch;
import net.milevik.repository.interfaces.IRepoHomeMenu;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.device.Impl.VanirDeviceRest;
import net.milevik.shop.main.repository.RepoParametro;
import net.milevik.shop.main.repository.RepoSession;

@dagger.Module
public class ApplicationModule
{
    private final GlobalApplication application;
    /**
     * Built once during construction and handed out unchanged by cacheDictionaryFactory().
     */
    private final CacheDictionaryFactory cacheDictionaryFactory;

    public ApplicationModule(GlobalApplication application)
    {
        this.application = application;
        // Must run after application is assigned, because repoSession() reaches it through
        // provideContext(). Calling the method directly builds a RepoSession here, outside
        // Dagger's scoping.
        this.cacheDictionaryFactory = new CacheDictionaryFactory(this.repoSession());
    }

    /**
     * Unscoped, but it returns the same application object on every call.
     */
    @Provides
    Context provideContext()
    {
        return this.application;
    }

    @Singleton
    @Provides
    IRepoSession repoSession()
    {
        return new RepoSession(this.provideContext());
    }

    @Singleton
    @Provides
    IRepoParametro repoParametro()
    {
        return new RepoParametro(this.provideContext());
    }

    @Singleton
    @Provides
    IRepoRemoteString repoRemoteString()
    {
        return new RepoRemoteString(this.provideContext());
    }

    @Singleton
    @Provides
    IRepoReplicable repoReplicable()
    {
        return new RepoReplicable(this.provideContext());
    }

    /**
     * Takes the parameter and session repositories from the application's component rather than
     * this module's methods, so getApplicationComponent() must return a built component when this
     * runs.
     */
    @Singleton
    @Provides
    VanirDeviceRest vanirDeviceRest()
    {
        return new VanirDeviceRest(
                this.provideContext(),
                this.application.getApplicationComponent().repoParametro(),
                this.application.getApplicationComponent().repoSession());
    }

    @Singleton
    @Provides
    IRepoHistorySearch repoHistorySearch()
    {
        return new RepoHistorySearch(this.provideContext());
    }

    @Singleton
    @Provides
    IRepoHomeMenu repoHomeMenu()
    {
        return new RepoHomeMenu(this.provideContext());
    }

    @Singleton
    @Provides
    CacheDictionaryFactory cacheDictionaryFactory()
    {
        return this.cacheDictionaryFactory;
    }
}
