package app.function;

/**
 * Takes 6 arguments
 * 
 * @param <P1> First Argument
 * @param <P2> Second Argument
 * @param <P3> Third Argument
 * @param <P4> Fourth Argument
 * @param <P5> Fifth Argument
 * @param <P6> Sixth Argument
 * @param <R> Return Value 
 */
public interface Function6<P1, P2, P3, P4, P5, P6, R>
	extends kotlin.Function<R>
{

	/**
	 * Function invoking method.
	 * 
	 * @param p1 First Argument
	 * @param p2 Second Argument
	 * @param p3 Third Argument
	 * @param p4 Fourth Argument
	 * @param p5 Fifth Argument
	 * @param p6 Sixth Argument
	 * @return Return Value 
	 */
	public R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6);
}
