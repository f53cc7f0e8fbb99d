package app.attributes;

import asn1.EncodableObject;

import org.bouncycastle.asn1.t_2;
import org.bouncycastle.asn1.x_2;

/**
 * Wraps a sequence and converts its elements to Attribute on demand.
 */
public class AttributeSequence
    extends EncodableObject
{
    private x_2 sequence;

    private AttributeSequence(x_2 sequence)
    {
        this.sequence = sequence;
    }

    public static AttributeSequence getInstance(Object obj)
    {
        // An existing instance is returned as is; null gives null.
        if (obj instanceof AttributeSequence)
        {
            return (AttributeSequence)obj;
        }
        if (obj != null)
        {
            return new AttributeSequence(x_2.u(obj));
        }

        return null;
    }

    @Override
    public t_2 toPrimitive()
    {
        return sequence;
    }

    public Attribute first()
    {
        // An empty sequence gives null, not an exception.
        if (sequence.size() == 0)
        {
            return null;
        }

        return Attribute.getInstance2(sequence.w(0));
    }

    public Attribute[] toArray()
    {
        // Builds a new array and converts every element again on each call.
        Attribute[] rv = new Attribute[sequence.size()];

        for (int i = 0; i != rv.length; i++)
        {
            rv[i] = Attribute.getInstance2(sequence.w(i));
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
