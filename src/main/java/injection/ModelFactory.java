/*
 * Supplies the SchedulerProvider built by ActivityModule.provideModel, a new AppSchedulerProvider
 * on each get.
 */
package injection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import scheduler.SchedulerProvider;

public final class ModelFactory implements Provider<SchedulerProvider> {
  private final ActivityModule module;

  public ModelFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelFactory create(ActivityModule module) {
    return new ModelFactory(module);
  }

  /**
   * A static path for callers that hold the module directly. It applies the same null check and
   * also returns a fresh instance on each call.
   */
  public static SchedulerProvider provide(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
