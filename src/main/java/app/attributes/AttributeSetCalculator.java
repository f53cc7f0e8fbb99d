package app.attributes;

/**
 * Decides equality, hash code and string form of an AttributeSet.
 */
public interface AttributeSetCalculator
{
    boolean areEqual(AttributeSet set1, AttributeSet set2);

    int calculateHashCode(AttributeSet set);

    String format(AttributeSet set);
}
