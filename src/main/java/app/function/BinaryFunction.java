package app.function;

/**
 * Takes 2 arguments.
 * 
 * @param <P1> First Argument
 * @param <P2> Second Argument
 * @param <R> Return Value 
 */
public interface BinaryFunction<P1, P2, R>
	extends kotlin.Function<R>
{

	/**
	 * Function invoker method.
	 *
	 * @param p1 First Argument
	 * @param p2 Second Argument
	 * @return Return Value
	 */
	public abstract R invoke2(P1 p1, P2 p2);
}
