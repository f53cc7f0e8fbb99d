package app.function;

/**
 * Takes 3 arguments
 * 
 * @param <P1> First Argument
 * @param <P2> Second Argument
 * @param <P3> Third Argument
 * @param <R> Return Value 
 */
public interface TernaryFunction<P1, P2, P3, R>
	extends kotlin.Function<R>
{

	/**
	 * The function invoker method.
	 * 
	 * @param p1 First Argument
	 * @param p2 Second Argument
	 * @param p3 Third Argument
	 * @return Return Value
	 */
	public R invoke(P1 p1, P2 p2, P3 p3);
}
