package app.xml;

/**
 A node in an XML element hierarchy.
 */
public abstract class XmlNode
{
    /**
     Returns the node type of this instance.
     */
    public abstract int getNodeType();
}
