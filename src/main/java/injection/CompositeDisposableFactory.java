/*
 * Supplies the CompositeDisposable from ActivityModule, null-checked, with a new container on
 * every get.
 */
package injection;

import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CompositeDisposableFactory implements Provider<CompositeDisposable> {
  private final ActivityModule module;

  public CompositeDisposableFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CompositeDisposableFactory create(ActivityModule module) {
    return new CompositeDisposableFactory(module);
  }

  /**
   * A static path that needs no factory object. It calls the same module method on the given
   * instance, so each call also returns a new container and applies the same null check.
   */
  public static CompositeDisposable provide(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
