package app.function;

/**
 * Takes 8 arguments.
 * 
 * @param <P1> First Argument
 * @param <P2> Second Argument
 * @param <P3> Third Argument
 * @param <P4> Fourth Argument
 * @param <P5> Fifth Argument
 * @param <P6> Sixth Argument
 * @param <P7> Seventh Argument
 * @param <P8> Eighth Argument
 * @param <R> Return Value 
 */
public interface Function8<P1, P2, P3, P4, P5, P6, P7, P8, R>
	extends kotlin.Function<R>
{

}
