/*
 * Returns the constant preferences name from AppModule.providePrefName through
 * Preconditions.checkNotNull, which throws a NullPointerException with the message on null.
 */
package injection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefNameFactory implements Provider<String> {
  private final AppModule module;

  public PrefNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.providePrefName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefNameFactory create(AppModule module) {
    return new PrefNameFactory(module);
  }
}
