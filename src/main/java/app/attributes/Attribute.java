package app.attributes;

import asn1.Encodable;
import asn1.EncodableObject;

import org.bouncycastle.asn1.e_2;
import org.bouncycastle.asn1.n1_2;
import org.bouncycastle.asn1.q_2;
import org.bouncycastle.asn1.t_2;
import org.bouncycastle.asn1.w_2;

/**
 * A type and value pair read from the first two elements of a sequence. Later elements are not
 * kept and do not appear in toPrimitive.
 */
public class Attribute extends EncodableObject
{
    private q_2   type;
    private Encodable value;

    private Attribute(
        w_2 seq)
    {
        // Element 0 must be a q_2, or this cast throws ClassCastException.
        this.type = (q_2)seq.x(0);
        this.value = seq.x(1);
    }

    public static Attribute getInstance2(
        Object obj)
    {
        // An existing Attribute is returned as the same instance.
        if (obj instanceof Attribute)
        {
            return (Attribute)obj;
        }

        if (obj == null)
        {
            // Unlike the other getInstance methods here, null throws instead of returning null.
            throw new IllegalArgumentException("null value in getInstance()");
        }

        return new Attribute(w_2.v(obj));
    }

    @Override
    public t_2 toPrimitive()
    {
    	e_2 v = new e_2(2);

        // Type goes before value, the order the constructor reads them.
        v.a(type);
        v.a(value);

        return new n1_2(v);
    }

    public q_2 getType()
    {
        return type;
    }

    public Encodable getValue()
    {
        return value;
    }
}
