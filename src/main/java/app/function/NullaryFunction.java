package app.function;

/**
 * 無引数の関数。
 *
 * @param <R> 返還値の型。
 */
public interface NullaryFunction<R> extends kotlin.Function<R> {

  /**
   * 無引数の関数の実体。
   *
   * @return 何か。
   */
  public abstract R invoke();
}
