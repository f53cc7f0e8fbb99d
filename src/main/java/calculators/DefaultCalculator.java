/*
 * Answers equality, hash code and text for attribute sets by converting each set to an X500Name
 * and asking the one shared BCStyle instance. All three answers come from the same conversion and
 * the same style rules.
 */
package calculators;

import app.attributes.AttributeSet;
import app.attributes.AttributeSetCalculator;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;

/**
 * The default calculator: hands each set, read as an X.500 name, on to BouncyCastle's BCStyle.
 */
public final class DefaultCalculator
    implements AttributeSetCalculator
{
    /**
     * The shared instance can be used everywhere because the class keeps no fields.
     */
    public static final AttributeSetCalculator INSTANCE = new DefaultCalculator();

    public boolean areEqual(AttributeSet set1, AttributeSet set2)
    {
        // Both sets are converted again on every call; nothing is cached between comparisons.
        return BCStyle.INSTANCE.areEqual(X500Name.getInstance(set1), X500Name.getInstance(set2));
    }

    public int calculateHashCode(AttributeSet set)
    {
        return BCStyle.INSTANCE.calculateHashCode(X500Name.getInstance(set));
    }

    public String format(AttributeSet set)
    {
        return BCStyle.INSTANCE.toString(X500Name.getInstance(set));
    }
}
