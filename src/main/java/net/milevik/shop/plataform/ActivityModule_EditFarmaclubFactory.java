package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.session.Impl.EditFarmaclubRest;

/**
 * Dagger factory for ActivityModule.editFarmaclub(). Every call to get() runs the module method
 * again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_EditFarmaclubFactory implements Factory<EditFarmaclubRest> {
  // Held as given; a null module goes unnoticed until get() calls editFarmaclub() on it.
  private final ActivityModule module;

  public ActivityModule_EditFarmaclubFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public EditFarmaclubRest get() {
    // Uses the static method so the null check is applied on this path too.
    return editFarmaclub(module);
  }

  public static ActivityModule_EditFarmaclubFactory create(ActivityModule module) {
    return new ActivityModule_EditFarmaclubFactory(module);
  }

  // checkNotNullFromProvides throws if editFarmaclub() returns null, because the provider does not
  // allow null values.
  public static EditFarmaclubRest editFarmaclub(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.editFarmaclub());
  }
}
