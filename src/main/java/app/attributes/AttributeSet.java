/*
 * Wraps a DER-encoded sequence of AttributeSequence elements as an ASN.1 value, and hands
 * equality, hash code and text form to an AttributeSetCalculator. Construction passes every
 * element through AttributeSequence.getInstance and keeps both the element array and a DERSequence
 * encoding, which toASN1Primitive returns unchanged. equals compares encodings first and asks the
 * calculator only when they differ, while hashCode asks the calculator once and caches the answer.
 * The getInstance overload that takes a calculator wraps an existing AttributeSet in a new
 * instance that shares its array and encoding instead of returning it.
 */
package app.attributes;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;

public class AttributeSet
    extends ASN1Object
    implements org.bouncycastle.asn1.ASN1Choice
{
    /**
     * Used by the one-argument constructor, so sets from getInstance(Object) and getInstance(ASN1TaggedObject,
     * boolean) get this calculator.
     */
    private static AttributeSetCalculator defaultCalculator = calculators.DefaultCalculator.INSTANCE;

    private AttributeSetCalculator calculator;
    
    private DERSequence encoded;

    private AttributeSequence[] attributes;
    /**
     * hashComputed guards cachedHash: once it is set, later hashCode calls return cachedHash
     * without calling the calculator again.
     */
    private boolean hashComputed;
    private int cachedHash;

    private AttributeSet(
        ASN1Sequence seq)
    {
        this(defaultCalculator, seq);
    }

    private AttributeSet(AttributeSetCalculator calculator, ASN1Sequence seq)
    {
        this.calculator = calculator;

        this.attributes = new AttributeSequence[seq.size()];

        Enumeration<?> e = seq.getObjects();
        // Stays true only while every element comes back from getInstance as the very same object,
        // so the incoming sequence can be reused; an empty sequence leaves it true.
        boolean derEncoded = true;
        int index = 0;
        while (e.hasMoreElements())
        {
            Object obj = e.nextElement();
            AttributeSequence attr = AttributeSequence.getInstance(obj);

            derEncoded &= (attr == obj);
            attributes[index++] = attr;
        }

        // If any element was converted, the encoding is rebuilt from the converted array, so
        // encoded and attributes always describe the same elements.
        this.encoded = derEncoded ? DERSequence.convert(seq) : new DERSequence(attributes);
    }
    
    public AttributeSet(AttributeSetCalculator calculator, AttributeSet original)
    {
        this.calculator = calculator;

        // The array and encoding are shared with original, not copied; the hash state starts
        // unset, so the hash comes from the new calculator.
        this.attributes = original.attributes;
        this.encoded = original.encoded;
    }
    
    /**
     * return an AttributeSet object from the given object.
     * <p>
     * Accepted inputs:
     * <ul>
     * <li> null &rarr; null
     * <li> {@link AttributeSet} object
     * <li> input accepted by {@link ASN1Sequence}
     * </ul>
     * 
     * @param obj the object we want converted.
     */
    public static AttributeSet getInstance(
        Object obj)
    {
        if (obj instanceof AttributeSet)
        {
            return (AttributeSet)obj;
        }
        if (obj != null)
        {
            return new AttributeSet(ASN1Sequence.getInstance(obj));
        }

        return null;
    }
    
    /**
     * Return an AttributeSet object from a tagged object.
     *
     * @param obj the tagged object holding the object we want.
     * @param explicit ignored; the tagged object is always read as
     *              explicitly tagged.
     */
    public static AttributeSet getInstance(
        ASN1TaggedObject obj,
        boolean      explicit)
    {
        return getInstance(ASN1Sequence.getInstance(obj, true));
    }

    public static AttributeSet getInstance(
        AttributeSetCalculator calculator, Object obj)
    {
        if (obj instanceof AttributeSet)
        {
            return new AttributeSet(calculator, (AttributeSet)obj);
        }
        if (obj != null)
        {
            return new AttributeSet(calculator, ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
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
        
        if (!(o instanceof AttributeSet) && !(o instanceof ASN1Sequence))
        {
            return false;
        }
        
        // Either side may be an AttributeSet or a raw ASN1Sequence; identical encodings settle
        // equality without the calculator.
        ASN1Primitive primBase = ((ASN1Encodable)o).toASN1Primitive();
        ASN1Primitive primThis = this.toASN1Primitive();

        if (primThis.equals(primBase))
        {
            return true;
        }

        try
        {
            // The other side is rebuilt with the default calculator, so this instance's calculator
            // decides; any exception while rebuilding or comparing yields false.
            return calculator.areEqual(this, new AttributeSet(ASN1Sequence.getInstance(((ASN1Encodable)o).toASN1Primitive())));
        }
        catch (Exception e)
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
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
        // Each call returns a new array, so callers can reorder or replace entries without
        // changing this set; the elements are the same objects.
        return (AttributeSequence[])attributes.clone();
    }

    @Override
    public String toString()
    {
        return calculator.format(this);
    }
}
