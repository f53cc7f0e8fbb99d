package app.attributes;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

/**
 * A type and value pair read from the first two elements of a sequence. Later elements are not
 * kept and do not appear in toASN1Primitive.
 */
public class Attribute extends ASN1Object
{
    private ASN1ObjectIdentifier   type;
    private ASN1Encodable value;

    private Attribute(
        ASN1Sequence seq)
    {
        // Element 0 must be an ASN1ObjectIdentifier, or this cast throws ClassCastException.
        this.type = (ASN1ObjectIdentifier)seq.getObjectAt(0);
        this.value = seq.getObjectAt(1);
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

        return new Attribute(ASN1Sequence.getInstance(obj));
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
    	ASN1EncodableVector v = new ASN1EncodableVector(2);

        // Type goes before value, the order the constructor reads them.
        v.add(type);
        v.add(value);

        return new DERSequence(v);
    }

    public ASN1ObjectIdentifier getType()
    {
        return type;
    }

    public ASN1Encodable getValue()
    {
        return value;
    }
}
