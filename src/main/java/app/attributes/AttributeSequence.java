/*
 * Wraps an ASN1Set of attribute encodings and converts its elements to Attribute objects through
 * Attribute.getInstance2 on request, with no caching, so every call to first or toArray converts
 * again. toASN1Primitive returns the wrapped set unchanged, and getInstance returns null instead
 * of throwing when given null.
 */
package app.attributes;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;

public class AttributeSequence
    extends ASN1Object
{
    private ASN1Set sequence;

    private AttributeSequence(ASN1Set sequence)
    {
        this.sequence = sequence;
    }

    public static AttributeSequence getInstance(Object obj)
    {
        if (obj instanceof AttributeSequence)
        {
            return (AttributeSequence)obj;
        }
        if (obj != null)
        {
            return new AttributeSequence(ASN1Set.getInstance(obj));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return sequence;
    }

    public Attribute first()
    {
        if (sequence.size() == 0)
        {
            return null;
        }

        // Conversion can throw. Element 0 must be a sequence whose first element is an object
        // identifier and which has a second element.
        return Attribute.getInstance2(sequence.getObjectAt(0));
    }

    public Attribute[] toArray()
    {
        Attribute[] rv = new Attribute[sequence.size()];

        for (int i = 0; i != rv.length; i++)
        {
            rv[i] = Attribute.getInstance2(sequence.getObjectAt(i));
        }

        return rv;
    }

    public boolean hasMultiple()
    {
        return sequence.size() > 1;
    }

    public int size()
    {
        return sequence.size();
    }
}
