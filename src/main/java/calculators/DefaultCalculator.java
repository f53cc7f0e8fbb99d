package calculators;

import app.attributes.AttributeSet2;
import app.attributes.AttributeSetCalculator;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;

/**
 * The default calculator: hands each set, read as an X.500 name, on to BouncyCastle's BCStyle.
 */
public final class DefaultCalculator
    implements AttributeSetCalculator
{
    public static final AttributeSetCalculator INSTANCE = new DefaultCalculator();

    public boolean areEqual(AttributeSet2 set1, AttributeSet2 set2)
    {
        return BCStyle.INSTANCE.areEqual(X500Name.getInstance(set1), X500Name.getInstance(set2));
    }

    public int calculateHashCode(AttributeSet2 set)
    {
        return BCStyle.INSTANCE.calculateHashCode(X500Name.getInstance(set));
    }

    public String format(AttributeSet2 set)
    {
        return BCStyle.INSTANCE.toString(X500Name.getInstance(set));
    }
}
