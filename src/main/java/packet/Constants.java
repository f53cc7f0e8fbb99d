/*
 * Holds the four-byte marker PacketWriter copies at packet and section boundaries.
 */
package packet;

public class Constants {

    public static final byte[] magic = new byte[] { 42, 84, 72, 42 };
    public static final String charsetName = new String("UTF-8");
}
