package app.function;

/**
 * Takes 4 arguments.
 * 
 * @param <P1> First Argument
 * @param <P2> Second Argument
 * @param <P3> Third Argument
 * @param <P4> Fourth Argument
 * @param <R> Return Value 
 */
public interface Function4<P1, P2, P3, P4, R>
	extends kotlin.Function<R>
{

	/**
	 * Function invoker method.
	 * 
	 * @param p1 First Argument
	 * @param p2 Second Argument
	 * @param p3 Third Argument
	 * @param p4 Fourth Argument
	 * @return Return Value 
	 */
	public R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
