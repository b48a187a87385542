/*
 * Builds the application's dependency graph from an ApplicationModule. The builder takes the
 * module, and build creates a component whose accessors hand out repositories, a device REST
 * client, a cache dictionary factory and a Context. Each of the eight providers is wrapped in
 * DoubleCheck during construction, so the first accessor call obtains the dependency from its
 * module factory and every later call on that component returns the same instance. The Context
 * accessor is not cached and asks the module on each call.
 */
package net.milevik.shop.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.lib.utilities.interfaces.IRepoReplicable;
import net.milevik.repository.interfaces.IRepoHistorySearch;
import net.milevik.repository.interfaces.IRepoHomeMenu;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.device.Impl.VanirDeviceRest;
import net.milevik.shop.plataform.ApplicationModule;
import net.milevik.shop.plataform.ApplicationModule_CacheDictionaryFactoryFactory;
import net.milevik.shop.plataform.ApplicationModule_ProvideContextFactory;
import net.milevik.shop.plataform.ApplicationModule_RepoHistorySearchFactory;
import net.milevik.shop.plataform.ApplicationModule_RepoHomeMenuFactory;
import net.milevik.shop.plataform.ApplicationModule_RepoParametroFactory;
import net.milevik.shop.plataform.ApplicationModule_RepoRemoteStringFactory;
import net.milevik.shop.plataform.ApplicationModule_RepoReplicableFactory;
import net.milevik.shop.plataform.ApplicationModule_RepoSessionFactory;
import net.milevik.shop.plataform.ApplicationModule_VanirDeviceRestFactory;
import net.milevik.shop.plataform.CacheDictionaryFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerIApplicationComponent {
  private DaggerIApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Collects the one required module; build must come after applicationModule or it fails.
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException on a null module, so the field is either unset or
      // non-null.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public IApplicationComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming ApplicationModule when the
      // setter was never called.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new IApplicationComponentImpl(applicationModule);
    }
  }

  // Component instance returned by build. It keeps the module for the uncached Context lookup and
  // one memoizing provider for each other accessor.
  private static final class IApplicationComponentImpl implements IApplicationComponent {
    private final ApplicationModule applicationModule;

    private final IApplicationComponentImpl iApplicationComponentImpl = this;

    private Provider<IRepoHistorySearch> repoHistorySearchProvider;

    private Provider<IRepoParametro> repoParametroProvider;

    private Provider<IRepoSession> repoSessionProvider;

    private Provider<IRepoRemoteString> repoRemoteStringProvider;

    private Provider<IRepoReplicable> repoReplicableProvider;

    private Provider<IRepoHomeMenu> repoHomeMenuProvider;

    private Provider<VanirDeviceRest> vanirDeviceRestProvider;

    private Provider<CacheDictionaryFactory> cacheDictionaryFactoryProvider;

    private IApplicationComponentImpl(ApplicationModule applicationModuleParam) {
      this.applicationModule = applicationModuleParam;
      // Providers are assigned here, before the constructor returns, so no accessor can see a null
      // provider field.
      initialize(applicationModuleParam);

    }

    private void initialize(final ApplicationModule applicationModuleParam) {
      // DoubleCheck.provider wraps each factory so that its get runs at most once, under a lock,
      // and the result is reused for all later calls.
      this.repoHistorySearchProvider = DoubleCheck.provider(ApplicationModule_RepoHistorySearchFactory.create(applicationModuleParam));
      this.repoParametroProvider = DoubleCheck.provider(ApplicationModule_RepoParametroFactory.create(applicationModuleParam));
      this.repoSessionProvider = DoubleCheck.provider(ApplicationModule_RepoSessionFactory.create(applicationModuleParam));
      this.repoRemoteStringProvider = DoubleCheck.provider(ApplicationModule_RepoRemoteStringFactory.create(applicationModuleParam));
      this.repoReplicableProvider = DoubleCheck.provider(ApplicationModule_RepoReplicableFactory.create(applicationModuleParam));
      this.repoHomeMenuProvider = DoubleCheck.provider(ApplicationModule_RepoHomeMenuFactory.create(applicationModuleParam));
      this.vanirDeviceRestProvider = DoubleCheck.provider(ApplicationModule_VanirDeviceRestFactory.create(applicationModuleParam));
      this.cacheDictionaryFactoryProvider = DoubleCheck.provider(ApplicationModule_CacheDictionaryFactoryFactory.create(applicationModuleParam));
    }

    @Override
    public Context provideContext() {
      // Not memoized: each call goes back to the module.
      return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
    }

    @Override
    public IRepoHistorySearch repoHistorySearch() {
      // The first call on any thread triggers creation; concurrent first calls still yield one
      // shared instance.
      return repoHistorySearchProvider.get();
    }

    @Override
    public IRepoParametro repoParametro() {
      return repoParametroProvider.get();
    }

    @Override
    public IRepoSession repoSession() {
      return repoSessionProvider.get();
    }

    @Override
    public IRepoRemoteString repoRemoteString() {
      return repoRemoteStringProvider.get();
    }

    @Override
    public IRepoReplicable repoReplicable() {
      return repoReplicableProvider.get();
    }

    @Override
    public IRepoHomeMenu repoHomeMenu() {
      return repoHomeMenuProvider.get();
    }

    @Override
    public VanirDeviceRest vanirDeviceRest() {
      return vanirDeviceRestProvider.get();
    }

    @Override
    public CacheDictionaryFactory cacheDictionaryFactory() {
      // Like the other memoized accessors, this returns the same CacheDictionaryFactory for the
      // life of this component.
      return cacheDictionaryFactoryProvider.get();
    }
  }
}
