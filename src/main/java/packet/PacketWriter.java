package packet;

import codec.HexUtils;

public class PacketWriter {

	public static byte[] toBytes(Packet packet) {
		return PacketWriter.build(packet, null, 0);
	}


	/**
	 * A null extra or a zero mode falls back to the packet's own value, so a zero mode cannot be
	 * forced here.
	 */
	public static byte[] build(Packet packet, byte[] extra, int mode) {
		// This is 226 fixed bytes plus the 4-byte closing magic. With no sections the packet is
		// 230 bytes and the magic sits at 226-229.
		int packetLength = packet.encodedSize() + 230;
		
		byte[] byteArray = new byte[packetLength];
		
		// Initialize array
		for (int i=0; i<byteArray.length; i++) {
			byteArray[i] = 0;
		}
		
		// Magic ID in first 4 bytes
		System.arraycopy(Constants.magic, 0, byteArray, 0, 4);
		
		// Packet type in fifth byte
		byteArray[4] = 0x03;
		
		// Total packet length in bytes 5 and 6
		byteArray[5] = (byte) ((packetLength & 0xFF00) >> 8);
		// Only the low 16 bits are stored, so a length over 65535 is recorded modulo 65536.
		byteArray[6] = (byte) (packetLength & 0xFF);
		
		// Page number in bytes 7 and 8
		byteArray[7] = (byte) ((packet.getPageNumber() & 0xFF00) >> 8);
		byteArray[8] = (byte) (packet.getPageNumber() & 0xFF);
		
		// Identifier in 32 bytes from byte 9
		byte[] identifier = packet.getIdentifier();
		if (identifier != null) {
			System.arraycopy(identifier, 0, byteArray, 9, identifier.length);
		}
		
		// Page count in bytes 41 and 42
		byteArray[41] = (byte) ((packet.getSequence() & 0xFF00) >> 8);
		byteArray[42] = (byte) (packet.getSequence() & 0xFF);

		
		// Nonce in next 32 bytes
		byte[] nonce = packet.getNonce();
		if (nonce != null) {
			System.arraycopy(nonce, 0, byteArray, 43, nonce.length);
		}
		
		// Address in next 40 bytes
		byte[] address = packet.getAddress();
		if (address != null) {
			System.arraycopy(address, 0, byteArray, 75, address.length);
		}

		// Status in next 2 bytes
		byteArray[115] = (byte) ((packet.getStatus() & 0xFF00) >> 8);
		byteArray[116] = (byte) (packet.getStatus() & 0xFF);
				
		// Key in next 32 bytes
		byte[] key = packet.getKey();
		if (key != null) {
			System.arraycopy(key, 0, byteArray, 117, key.length);
		}
		
		// Token in next 32 bytes
		byte[] token = packet.getToken();
		if (token != null) {
			System.arraycopy(token, 0, byteArray, 149, token.length);
		}
		
		
		// Flags in next 3 bytes
		byte[] flags = packet.getFlags();
		if (flags != null) {
			System.arraycopy(flags, 0, byteArray, 181, flags.length);
		}

		// 2 byte count in bytes 184 and 185
		byteArray[184] = (byte) ((packet.getCount() & 0xFF00) >> 8);
		byteArray[185] = (byte) (packet.getCount() & 0xFF);

				
		// 16 byte digest in next 16 bytes
		byte[] digest = packet.getDigest();
		if (digest != null) {
			System.arraycopy(digest, 0, byteArray, 186, digest.length);
		}


		// Extra data in next 16 bytes
		if ((extra == null) && (packet.getExtra() != null)) {
			extra = packet.getExtra();
		}
		if (extra != null) {
			System.arraycopy(extra, 0, byteArray, 202, extra.length);
		}

		
		// Mode in next 4 bytes
		if (mode == 0) { mode = packet.getMode(); }
		byte[] modeBytes = new byte[4];
		HexUtils.writeInt(mode, modeBytes, 0);
		System.arraycopy(modeBytes, 0, byteArray, 218, 4);
		
		int index = 226;
		
		
		int sections = packet.sectionCount();
		
		byte[] itemBytes = PacketWriter.buildItems(packet);
		
		// With no sections, bytes 222-225 stay zero and the closing magic moves up to 226.
		if ((sections != 0) && (itemBytes != null)) {
			// Section info in next 4 bytes
			byteArray[222] = (byte) ((sections & 0xFF00) >> 8);
			byteArray[223] = (byte) (sections & 0xFF);
			byteArray[224] = 0;				// Offset HI
			// Sections always start right after the fixed header, at offset 226.
			byteArray[225] = (byte) 226;	// Offset LO
		
			System.arraycopy(itemBytes, 0, byteArray, 226, itemBytes.length);
		
			index = 226 + itemBytes.length;
		}

		
		// Magic ID
		System.arraycopy(Constants.magic, 0, byteArray, index, 4);
		
		return byteArray;
	}


	/**
	 * The buffer is sized by encodedSize. If the stated lengths fall short of the real encoded
	 * bytes, arraycopy throws; if they exceed them, zero bytes are left inside or after the
	 * sections.
	 */
	private static byte[] buildItems(Packet packet) {	
		byte[] byteArray = new byte[packet.encodedSize()];	
		int index = 0;
			
		// Add items
		if (packet.getItems().size() > 0) {
			// Item section header
			System.arraycopy(Constants.magic,0, byteArray, 0, 4);
			byteArray[4] = 0x01;
		
			// The section length includes its own 12-byte header, so three 11-byte items give 45.
			HexUtils.writeShort(packet.getItemLength() + 12, byteArray, 5);
		
			if (packet.getChildren().size() > 0) { 
				// 1 marks the item section as the last one, and 0 says a child section follows.
				byteArray[7] = 0;
			} 
			else {
				byteArray[7] = 1;
			}
		
			HexUtils.writeShort(1,byteArray, 8);
		
			HexUtils.writeShort(packet.getItems().size(), byteArray,10);
		
			index = 12;
		
			for (int i = 0; i < packet.getItems().size(); i++) {
				byte[] itemData = packet.getItems().get(i).toBytes();
				System.arraycopy(itemData, 0, byteArray, index, itemData.length);
				index += itemData.length;
			}
		
		}
	
		// Add children
		if (packet.getChildren().size() > 0) {
			// Child section header
			System.arraycopy(Constants.magic, 0 , byteArray, index, 4);
			index += 4;
			byteArray[index++] = 1;
			HexUtils.writeShort(packet.getChildLength() + 12 ,byteArray, index);

			index += 2;
		
			// The child section is always last, so this marker is always 1.
			byteArray[index++] = 1;
			HexUtils.writeShort(2, byteArray, index);
			index += 2;
			HexUtils.writeShort(packet.getChildren().size(), byteArray, index);
			index += 2;
		
			for (int i = 0; i < packet.getChildren().size(); i++) {
				byte[] childData = packet.getChildren().get(i).toBytes();
				System.arraycopy(childData, 0, byteArray, index, childData.length);
				index += childData.length;
			}
		}
	
		return byteArray;
	}
}
