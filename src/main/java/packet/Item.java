/*
 * Serializes one packet item into a seven-byte header (two-byte id, two-byte index, one kind byte,
 * two-byte size) followed by a body chosen by kind.
 */
package packet;

import codec.HexUtils;

/**
 * Represents a section item within the packet
 */
public class Item {

    private int id;
    private int index;
    private int kind;
    private int size;
    private byte[] payload;
    private int value;
    private String text;

    public byte[] toBytes(){
        // The array is exactly size bytes and must hold the seven header bytes plus the body, or
        // arraycopy throws: kind 2 needs size of at least 11, and any other kind beyond 1 to 4
        // leaves the body zero-filled.
        byte[] itemData = new byte[this.size];
        HexUtils.writeShort(this.id,itemData,0);
        HexUtils.writeShort(this.index, itemData, 2);
        HexUtils.writeByte(this.kind, itemData, 4);
        HexUtils.writeShort(this.size,itemData, 5);
        if ((this.kind == 1) || (this.kind == 3)) {
            System.arraycopy(this.payload,0, itemData, 7, payload.length);
        } else if (this.kind == 4) {
            // getBytes uses the platform default charset, so the byte length of non-ASCII text
            // depends on the device.
            byte[] ttext = this.text.getBytes();
            System.arraycopy(ttext,0, itemData, 7, ttext.length);
        } else if (this.kind == 2) {
            HexUtils.writeInt(this.value,itemData, 7);
        }
        return itemData;
    }
}
