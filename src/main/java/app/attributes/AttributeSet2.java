package app.attributes;

import java.util.Enumeration;

import asn1.Encodable;
import asn1.EncodableObject;

import org.bouncycastle.asn1.b0_2;
import org.bouncycastle.asn1.n1_2;
import org.bouncycastle.asn1.t_2;
import org.bouncycastle.asn1.w_2;

/**
 * A set of AttributeSequence entries. Equality, hashing and toString are delegated to the
 * calculator held by each instance.
 */
public class AttributeSet2
    extends EncodableObject
    implements asn1.EncodableChoice
{
    /**
     * Used by the one-argument constructor, so sets from getInstance(Object) and getInstance(b0_2,
     * boolean) get this calculator.
     */
    private static AttributeSetCalculator defaultCalculator = calculators.DefaultCalculator.INSTANCE;

    private AttributeSetCalculator calculator;
    
    private n1_2 encoded;

    private AttributeSequence[] attributes;
    private boolean hashComputed;
    private int cachedHash;

    private AttributeSet2(
        w_2 seq)
    {
        this(defaultCalculator, seq);
    }

    private AttributeSet2(AttributeSetCalculator calculator, w_2 seq)
    {
        this.calculator = calculator;

        // Sized from seq.size(); the enumeration is expected to yield exactly that many elements.
        this.attributes = new AttributeSequence[seq.size()];

        Enumeration<?> e = seq.z();
        boolean derEncoded = true;
        int index = 0;
        while (e.hasMoreElements())
        {
            Object obj = e.nextElement();
            AttributeSequence attr = AttributeSequence.getInstance(obj);

            // Stays true only while every element came back as the same object. For example, if
            // one element of three had to be converted, derEncoded is false.
            derEncoded &= (attr == obj);
            attributes[index++] = attr;
        }

        // If no element was converted, encoded comes from seq itself. Otherwise it is rebuilt from
        // the converted array.
        this.encoded = derEncoded ? n1_2.F(seq) : new n1_2(attributes);
    }
    
    public AttributeSet2(AttributeSetCalculator calculator, AttributeSet2 original)
    {
        this.calculator = calculator;

        // The array and the encoded form are shared with original, not copied. Only the calculator
        // differs, and the hash is computed afresh.
        this.attributes = original.attributes;
        this.encoded = original.encoded;
    }
    
    /**
     * return an AttributeSet2 object from the given object.
     * <p>
     * Accepted inputs:
     * <ul>
     * <li> null &rarr; null
     * <li> {@link AttributeSet2} object
     * <li> input accepted by {@link w_2}
     * </ul>
     * 
     * @param obj the object we want converted.
     */
    public static AttributeSet2 getInstance(
        Object obj)
    {
        if (obj instanceof AttributeSet2)
        {
            return (AttributeSet2)obj;
        }
        if (obj != null)
        {
            return new AttributeSet2(w_2.v(obj));
        }

        return null;
    }
    
    /**
     * Return an AttributeSet2 object from a tagged object.
     *
     * @param obj the tagged object holding the object we want.
     * @param explicit ignored; the tagged object is always read as
     *              explicitly tagged.
     */
    public static AttributeSet2 getInstance(
        b0_2 obj,
        boolean      explicit)
    {
        return getInstance(w_2.w(obj, true));
    }

    public static AttributeSet2 getInstance(
        AttributeSetCalculator calculator, Object obj)
    {
        // Unlike getInstance(Object), an existing set is wrapped again so that it carries the
        // given calculator.
        if (obj instanceof AttributeSet2)
        {
            return new AttributeSet2(calculator, (AttributeSet2)obj);
        }
        if (obj != null)
        {
            return new AttributeSet2(calculator, w_2.v(obj));
        }

        return null;
    }

    @Override
    public t_2 toPrimitive()
    {
        return encoded;
    }

    @Override
    public boolean equals(Object o)
    {        
        if (o == this)
        {
            return true;
        }
        
        if (!(o instanceof AttributeSet2) && !(o instanceof w_2))
        {
            return false;
        }
        
        t_2 primBase = ((Encodable)o).toPrimitive();
        t_2 primThis = this.toPrimitive();

        // Identical primitive forms are equal without consulting the calculator.
        if (primThis.p(primBase))
        {
            return true;
        }

        try
        {
            // The other side is rebuilt with the default calculator, but this set's calculator
            // decides. Any exception counts as not equal.
            return calculator.areEqual(this, new AttributeSet2(w_2.v(((Encodable)o).toPrimitive())));
        }
        catch (Exception e)
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Cached after the first call. Nothing in this class changes the calculator or contents
        // afterwards.
        if (hashComputed)
        {
            return cachedHash;
        }

        hashComputed = true;
        cachedHash = calculator.calculateHashCode(this);

        return cachedHash;
    }

    public AttributeSequence[] toArray()
    {
        // Returns a new array, but its elements are the same instances.
        return (AttributeSequence[])attributes.clone();
    }

    @Override
    public String toString()
    {
        return calculator.format(this);
    }
}
