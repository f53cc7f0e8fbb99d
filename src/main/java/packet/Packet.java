/*
 * Holds the fixed header fields of one packet plus two lists of items, items and children, whose
 * encoded byte totals are kept in itemLength and childLength. The constructor turns its string
 * arguments into bytes and hands everything to initialize, which truncates each byte array to the
 * width of its slot. PacketWriter then reads the fields through the getters, using sectionCount
 * and encodedSize to place and size the item sections after the fixed 230-byte frame.
 */
package packet;

import java.util.ArrayList;
import java.util.List;

public class Packet {
	
	/**
	 * The byte widths in these comments are the slot sizes PacketWriter writes, and initialize
	 * caps each array to them.
	 */
	private int pageNumber = 0;				// 2 bytes
	private int pageCount = 0;				// 2 bytes
	private int status = 0;					// 2 bytes
	private String name = null;
	private String title = null;
	private String description = null;
	private String serial = null;
	private String owner = null;
	private String location = null;
	private String model = null;
	private String vendor = null;
	protected int mode = 0;					// 4 bytes
	private byte[] identifier = null;		// 32 bytes
	private byte[] key = null;				// 32 bytes
	private byte[] address = null;			// 40 bytes
	private byte[] nonce = null;			// 32 bytes
	private byte[] token = null;			// 32 bytes
	private byte[] flags = null;			// 3 bytes
	protected byte[] extra = null;			// 16 bytes
	private int count = 2;					// 2 bytes
	private byte[] digest = null;			// 16 bytes
	
	private int kind = 0;
	
	/**
	 * Getters hand out copies of these lists, so callers cannot add or remove entries through
	 * them.
	 */
	private ArrayList<Item> items = new ArrayList<>();
	private ArrayList<Item> children = new ArrayList<>();
	
	/**
	 * encodedSize sizes the section buffer from this and itemLength, so each must equal the sum of
	 * the size fields of its items or buildItems overruns or leaves unused bytes.
	 */
	private int childLength = 0;
	
	private int itemLength = 0;

    // -----------------------------------------------------------------------
	// Constructor
	// -----------------------------------------------------------------------
	
	public Packet(int kind, int pageNumber, String myIdentifier, int pageCount, String nonce, String spAddress,  
			int status, String key, String token, String flags, int count, byte[] digest, byte[] extra, int mode) { 
		// Null strings stay null; the others become bytes in the platform default charset, then
		// are truncated by initialize.
		this.initialize(kind, pageNumber, 
			myIdentifier != null ? myIdentifier.getBytes() : null, pageCount, nonce != null ? nonce.getBytes() : null, spAddress != null ? spAddress.getBytes() : null, 
			status, key != null ? key.getBytes() : null, token != null ? token.getBytes() : null, 
			flags != null ? flags.getBytes() : null, count, digest, extra, mode); 
	}


    // Getters for use by other classes
    // ------------------------------------------------------------------------

    public byte[] getAddress() {
        return this.address;
    }

    public int getStatus() {
        return this.status;
    }

    public int getChildLength() {
        return this.childLength;
    }

    public List<Item> getChildren() {
        return new ArrayList<Item>(this.children);
    }

    public byte[] getFlags() {
        return this.flags;
    }

    public int getMode() {
        return this.mode;
    }

    public byte[] getExtra() {
        return this.extra;
    }

    /**
     * Passes no override extra and mode 0, so the writer uses this packet's own extra and mode.
     */
    public byte[] toBytes() {
        return PacketWriter.toBytes(this);
    }

    public byte[] getKey() {
        return this.key;
    }

    public byte[] getDigest() {
        return this.digest;
    }

    /**
     * Returns pageCount, which the writer places at bytes 41 and 42.
     */
    public int getSequence() {
        return this.pageCount;
    }

    public int getItemLength() {
        return this.itemLength;
    }

    public byte[] getIdentifier() {
        return this.identifier;
    }

    public int getCount() {
        return this.count;
    }

    public List<Item> getItems() {
        return new ArrayList<Item>(this.items);
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    public byte[] getToken() {
        return this.token;
    }

    public byte[] getNonce() {
        return this.nonce;
    }

    // Other methods for use by other classes
    // ------------------------------------------------------------------------
    
	public int sectionCount() {
		// Yields 0, 1 or 2: one section for a non-empty items list and one for a non-empty
		// children list.
		int count = 0;
		
		if (this.items.size() > 0) {	count++;	}
		if (this.children.size() > 0) {	count++;	}
		
		return count;
	}

	/**
	 * Each non-empty list adds a 12-byte section header plus its encoded length: items with
	 * itemLength 33 and no children give 45; adding children with childLength 20 gives 77.
	 * PacketWriter adds its 230-byte frame on top.
	 */
	public int encodedSize() {
		int size = 0;
				
		if (this.items.size() > 0) {
			size += 12;						// Header
			// Encoded size of all items
			size += this.itemLength;
		}

		if (this.children.size() > 0) {
			size += 12;						// Header
			// Encoded size of all children
			size += this.childLength;
		}

		return size;		
	}

	/**
	 * Each non-null array is copied into a new array of at most its slot width, e.g. a 40-byte
	 * nonce keeps its first 32 bytes and a 10-byte nonce stays 10 bytes. A null argument leaves
	 * the field as it was, so a second call cannot clear a field.
	 */
	public void initialize(int kind, int pageNumber, byte[] identifier, int pageCount, byte[] nonce, byte[] address,
			int status, byte[] key, byte[] token, byte[] flags, int count, byte[] digest, byte[] extra, int mode) {		
				
		this.kind = kind;
		
		this.pageNumber = pageNumber;
		
		if (identifier != null) {
			int idLen =  identifier.length;
			if (idLen > 32) { idLen = 32; }
			this.identifier = new byte[idLen];
			System.arraycopy(identifier, 0, this.identifier, 0 , idLen); 
		}
		
		this.pageCount  = pageCount;
		
		if (nonce != null) {
			int nonceLen =  nonce.length;
			if (nonceLen > 32) { nonceLen = 32; }
			this.nonce = new byte[nonceLen];
			System.arraycopy(nonce, 0, this.nonce, 0 , nonceLen); 
		}
		
		if (address != null) {
			int addrLen =  address.length;
			// The 40-byte cap keeps the address within bytes 75 to 114, before status at 115 in
			// PacketWriter.
			if (addrLen > 40) { addrLen = 40; }
			this.address = new byte[addrLen];
			System.arraycopy(address, 0, this.address, 0 , addrLen); 
		}
		
		this.status = status;
		
		if (key != null) {
			int keyLen =  key.length;
			if (keyLen > 32) { keyLen = 32; }
			this.key = new byte[keyLen];
			System.arraycopy(key, 0, this.key, 0 , keyLen); 
		}
		
		if (token != null) {
			int tokenLen =  token.length;
			if (tokenLen > 32) { tokenLen = 32; }
			this.token = new byte[tokenLen];
			System.arraycopy(token, 0, this.token, 0 , tokenLen); 
		}
		
		if (flags != null) {
			int flagLen =  flags.length;
			// Flags are capped at 3 bytes so they end before the count written at byte 184.
			if (flagLen > 3) { flagLen = 3; }
			this.flags = new byte[flagLen];
			System.arraycopy(flags, 0, this.flags, 0 , flagLen); 
		}
		
		this.count = count;
		
		if (digest != null) {
			int digLen =  digest.length;
			if (digLen > 16) { digLen = 16; }
			this.digest = new byte[digLen];
			System.arraycopy(digest, 0, this.digest, 0 , digLen); 
		}
		
		if (extra != null) {
			int extraLen =  extra.length;
			if (extraLen > 16) { extraLen = 16; }
			this.extra = new byte[extraLen];
			System.arraycopy(extra, 0, this.extra, 0 , extraLen); 
		}
		
		this.mode = mode;
	}
	
 }
