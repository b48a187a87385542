/*
 * Supplies a CacheDictionaryFactory to Dagger by calling
 * ApplicationModule.cacheDictionaryFactory(); nothing is held here besides the module, so each
 * get() asks the module again.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_CacheDictionaryFactoryFactory
    implements Factory<CacheDictionaryFactory> {
  private final ApplicationModule module;

  public ApplicationModule_CacheDictionaryFactoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CacheDictionaryFactory get() {
    return cacheDictionaryFactory(module);
  }

  public static ApplicationModule_CacheDictionaryFactoryFactory create(ApplicationModule module) {
    return new ApplicationModule_CacheDictionaryFactoryFactory(module);
  }

  public static CacheDictionaryFactory cacheDictionaryFactory(ApplicationModule instance) {
    // A null from the module method throws NullPointerException here rather than reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.cacheDictionaryFactory());
  }
}
