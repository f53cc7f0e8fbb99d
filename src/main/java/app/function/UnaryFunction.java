package app.function;

/**
 * Takes 1 argument
 * 
 * @param <R> Return Value
 * @param <P1> First Argument
 */
public interface UnaryFunction<P1, R>
	extends kotlin.Function<R>
{

	/**
	 * The function invoker method.
	 * 
	 * @param p1 First Argument
	 * @return Return Value
	 */
	public abstract R invoke(P1 p1);
}
