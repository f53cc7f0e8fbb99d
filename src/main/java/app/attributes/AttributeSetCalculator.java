package app.attributes;

/**
 * Decides equality, hash code and string form of an AttributeSet2.
 */
public interface AttributeSetCalculator
{
    boolean areEqual(AttributeSet2 set1, AttributeSet2 set2);

    int calculateHashCode(AttributeSet2 set);

    String format(AttributeSet2 set);
}
