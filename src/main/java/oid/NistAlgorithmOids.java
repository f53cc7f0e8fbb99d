/*
 * Declares a fixed tree of ASN.1 object identifiers under the root 2.16.840.1.101.3.4, each child
 * built by calling branch on its parent so that its dotted form is the parent's plus one more arc.
 * Three groups hang off the root, with 20 arcs under group 2, 24 under group 1 and 16 under group
 * 3. As interface fields they are implicitly public, static and final, and all are created
 * together when the interface is initialized; classes that implement it can use the names
 * unqualified.
 */
package oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * NIST Object Identifiers
 */
public interface NistAlgorithmOids {
    /**
     * The one field built from a dotted string; the Bouncy Castle constructor rejects a malformed
     * OID string with an IllegalArgumentException, which would surface as an initialization error
     * the first time any field here is read.
     */
    ASN1ObjectIdentifier nistAlgorithms = new ASN1ObjectIdentifier("2.16.840.1.101.3.4");

    /**
     * branch appends one arc, so this is 2.16.840.1.101.3.4.2 and nistGroup2Arc3 below works out
     * to 2.16.840.1.101.3.4.2.3.
     */
    ASN1ObjectIdentifier nistGroup2 = nistAlgorithms.branch("2");

    ASN1ObjectIdentifier nistGroup2Arc1 = nistGroup2.branch("1");

    ASN1ObjectIdentifier nistGroup2Arc2 = nistGroup2.branch("2");

    ASN1ObjectIdentifier nistGroup2Arc3 = nistGroup2.branch("3");

    ASN1ObjectIdentifier nistGroup2Arc4 = nistGroup2.branch("4");

    ASN1ObjectIdentifier nistGroup2Arc5 = nistGroup2.branch("5");

    ASN1ObjectIdentifier nistGroup2Arc6 = nistGroup2.branch("6");

    ASN1ObjectIdentifier nistGroup2Arc7 = nistGroup2.branch("7");

    ASN1ObjectIdentifier nistGroup2Arc8 = nistGroup2.branch("8");

    ASN1ObjectIdentifier nistGroup2Arc9 = nistGroup2.branch("9");

    ASN1ObjectIdentifier nistGroup2Arc10 = nistGroup2.branch("10");

    ASN1ObjectIdentifier nistGroup2Arc11 = nistGroup2.branch("11");

    ASN1ObjectIdentifier nistGroup2Arc12 = nistGroup2.branch("12");

    ASN1ObjectIdentifier nistGroup2Arc13 = nistGroup2.branch("13");

    ASN1ObjectIdentifier nistGroup2Arc14 = nistGroup2.branch("14");

    ASN1ObjectIdentifier nistGroup2Arc15 = nistGroup2.branch("15");

    ASN1ObjectIdentifier nistGroup2Arc16 = nistGroup2.branch("16");

    ASN1ObjectIdentifier nistGroup2Arc17 = nistGroup2.branch("17");

    ASN1ObjectIdentifier nistGroup2Arc18 = nistGroup2.branch("18");

    ASN1ObjectIdentifier nistGroup2Arc19 = nistGroup2.branch("19");

    ASN1ObjectIdentifier nistGroup2Arc20 = nistGroup2.branch("20");

    /**
     * Declared after the group 2 fields but before its own arcs; every initializer here uses only
     * fields declared above it, since Java rejects an initializer that reads a later field by its
     * simple name.
     */
    ASN1ObjectIdentifier nistGroup1 = nistAlgorithms.branch("1");

    ASN1ObjectIdentifier nistGroup1Arc1 = nistGroup1.branch("1");

    ASN1ObjectIdentifier nistGroup1Arc2 = nistGroup1.branch("2");

    ASN1ObjectIdentifier nistGroup1Arc3 = nistGroup1.branch("3");

    ASN1ObjectIdentifier nistGroup1Arc4 = nistGroup1.branch("4");

    ASN1ObjectIdentifier nistGroup1Arc5 = nistGroup1.branch("5");

    ASN1ObjectIdentifier nistGroup1Arc6 = nistGroup1.branch("6");

    ASN1ObjectIdentifier nistGroup1Arc7 = nistGroup1.branch("7");

    ASN1ObjectIdentifier nistGroup1Arc8 = nistGroup1.branch("8");

    /**
     * Group 1 arcs come in three runs of eight, 1 to 8, 21 to 28 and 41 to 48; no names exist for
     * 9 to 20 or 29 to 40, so those identifiers have to be built with branch where needed.
     */
    ASN1ObjectIdentifier nistGroup1Arc21 = nistGroup1.branch("21");

    ASN1ObjectIdentifier nistGroup1Arc22 = nistGroup1.branch("22");

    ASN1ObjectIdentifier nistGroup1Arc23 = nistGroup1.branch("23");

    ASN1ObjectIdentifier nistGroup1Arc24 = nistGroup1.branch("24");

    ASN1ObjectIdentifier nistGroup1Arc25 = nistGroup1.branch("25");

    ASN1ObjectIdentifier nistGroup1Arc26 = nistGroup1.branch("26");

    ASN1ObjectIdentifier nistGroup1Arc27 = nistGroup1.branch("27");

    ASN1ObjectIdentifier nistGroup1Arc28 = nistGroup1.branch("28");

    ASN1ObjectIdentifier nistGroup1Arc41 = nistGroup1.branch("41");

    ASN1ObjectIdentifier nistGroup1Arc42 = nistGroup1.branch("42");

    ASN1ObjectIdentifier nistGroup1Arc43 = nistGroup1.branch("43");

    ASN1ObjectIdentifier nistGroup1Arc44 = nistGroup1.branch("44");

    ASN1ObjectIdentifier nistGroup1Arc45 = nistGroup1.branch("45");

    ASN1ObjectIdentifier nistGroup1Arc46 = nistGroup1.branch("46");

    ASN1ObjectIdentifier nistGroup1Arc47 = nistGroup1.branch("47");

    ASN1ObjectIdentifier nistGroup1Arc48 = nistGroup1.branch("48");

    ASN1ObjectIdentifier nistGroup3 = nistAlgorithms.branch("3");

    /**
     * nistGroup3Root is the same reference as nistGroup3, not a new identifier, so the group 3
     * arcs below hang off 2.16.840.1.101.3.4.3.
     */
    ASN1ObjectIdentifier nistGroup3Root = nistGroup3;

    ASN1ObjectIdentifier nistGroup3Arc1 = nistGroup3Root.branch("1");

    ASN1ObjectIdentifier nistGroup3Arc2 = nistGroup3Root.branch("2");

    ASN1ObjectIdentifier nistGroup3Arc3 = nistGroup3Root.branch("3");

    ASN1ObjectIdentifier nistGroup3Arc4 = nistGroup3Root.branch("4");

    ASN1ObjectIdentifier nistGroup3Arc5 = nistGroup3Root.branch("5");

    ASN1ObjectIdentifier nistGroup3Arc6 = nistGroup3Root.branch("6");

    ASN1ObjectIdentifier nistGroup3Arc7 = nistGroup3Root.branch("7");

    ASN1ObjectIdentifier nistGroup3Arc8 = nistGroup3Root.branch("8");

    ASN1ObjectIdentifier nistGroup3Arc9 = nistGroup3Root.branch("9");

    ASN1ObjectIdentifier nistGroup3Arc10 = nistGroup3Root.branch("10");

    ASN1ObjectIdentifier nistGroup3Arc11 = nistGroup3Root.branch("11");

    ASN1ObjectIdentifier nistGroup3Arc12 = nistGroup3Root.branch("12");

    ASN1ObjectIdentifier nistGroup3Arc13 = nistGroup3Root.branch("13");

    ASN1ObjectIdentifier nistGroup3Arc14 = nistGroup3Root.branch("14");

    ASN1ObjectIdentifier nistGroup3Arc15 = nistGroup3Root.branch("15");

    /**
     * Last arc of group 3, which runs from 1 to 16 with no gaps.
     */
    ASN1ObjectIdentifier nistGroup3Arc16 = nistGroup3Root.branch("16");

}
