/*
 * Builds index names of at most 128 UTF-8 bytes. Each public method hashes one input with SHA-1
 * and writes the Base64 text of that digest first. In the three build...SysIndexName methods, the
 * LODATA_SYS_IDX_ prefix comes before the digest text. The other inputs follow as raw UTF-8,
 * joined by underscores. All methods share one buffer and one digest and clear both first, so an
 * instance serves one call at a time. readKey decodes the result and cuts it at a whole character
 * when it is too long, so truncation drops trailing parts but keeps the digest text.
 */
package app.index;

import android.util.Base64;

import bytes.ByteArrayBuffer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Builds index names from a SHA-1 digest and the given parts, cut to at most 128 bytes.
 */
public class IndexKeyBuilder implements IndexNamer {
    private ByteArrayBuffer buffer;
    private MessageDigest digest;
    private static final byte[] indexPrefix = "LODATA_SYS_IDX_".getBytes(StandardCharsets.UTF_8);
    private static final byte[] separator = "_".getBytes(StandardCharsets.UTF_8);
    private static final byte[] idxPrefix = "IDX_".getBytes(StandardCharsets.UTF_8);

    public IndexKeyBuilder() {
        try {
            buffer = new ByteArrayBuffer(128);
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            // ignored, the digest stays unset
        }
    }

    /**
     * Walks the buffer one character at a time by its UTF-8 lead byte (1 to 4 bytes). lastByte is
     * the index of the current character's final byte and prevLastByte is that of the character
     * before. The loop stops at the first character that ends at index 128 or later, so the
     * prevLastByte + 1 bytes kept end on a whole character within the limit.
     */
    private String readKey() {
        if (buffer.length() <= 128) {
            return buffer.decode(StandardCharsets.UTF_8);
        }
        // Find the last whole UTF-8 character that ends within the first 128 bytes
        int i = 0;
        int lastByte = 0;
        int prevLastByte;
        // Example: 127 ASCII bytes, then a 2-byte character at indices 127 and 128. That character
        // sets lastByte to 128, so the loop ends with prevLastByte 126 and 127 bytes are kept.
        // All-ASCII input stops at i = 128 with 128 bytes kept.
        do {
            prevLastByte = lastByte;
            byte first = buffer.byteAt(i);
            if ((first & 0x80) == 0) {
                lastByte = i;
                i++;
            } else if ((first & 0xe0) == 192) {
                lastByte = i + 1;
                i += 2;
            } else if ((first & 0xf0) == 224) {
                lastByte = i + 2;
                i += 3;
            } else if ((first & 0xf8) == 240) {
                lastByte = i + 3;
                i += 4;
            }
        } while (lastByte < 128);

        return buffer.decodePrefix(StandardCharsets.UTF_8, prevLastByte + 1);
    }

    @Override
    public String makeUniqueName(String entityId, String datasetId, String ownerId, String partitionValue) {
        buffer.clear();
        digest.reset();
        digest.update(entityId.getBytes(StandardCharsets.UTF_8));
        buffer.append(Base64.encode(digest.digest(), Base64.NO_WRAP));
        buffer.append(separator);
        buffer.append(datasetId.getBytes(StandardCharsets.UTF_8));
        buffer.append(separator);
        buffer.append(partitionValue.getBytes(StandardCharsets.UTF_8));
        buffer.append(separator);
        buffer.append(ownerId.getBytes(StandardCharsets.UTF_8));

        return readKey();
    }

    @Override
    public String passThrough(String systemIndexName) {
        byte[] info = systemIndexName.getBytes(StandardCharsets.UTF_8);
        buffer.clear();
        digest.reset();
        digest.update(info);
        buffer.append(Base64.encode(digest.digest(), Base64.NO_WRAP));
        buffer.append(separator);
        buffer.append(info);

        return readKey();
    }

    @Override
    public String buildSysIndexName(String systemIndexName) {
        byte[] info = systemIndexName.getBytes(StandardCharsets.UTF_8);
        buffer.clear();
        digest.reset();
        digest.update(info);
        buffer.append(indexPrefix);
        buffer.append(Base64.encode(digest.digest(), Base64.NO_WRAP));
        buffer.append(separator);
        buffer.append(info);

        return readKey();
    }

    @Override
    public String selectName(String entityId, String datasetId, String ownerId) {
        buffer.clear();
        digest.reset();
        digest.update(entityId.getBytes(StandardCharsets.UTF_8));
        buffer.append(Base64.encode(digest.digest(), Base64.NO_WRAP));
        buffer.append(separator);
        buffer.append(ownerId.getBytes(StandardCharsets.UTF_8));
        buffer.append(separator);
        buffer.append(datasetId.getBytes(StandardCharsets.UTF_8));

        return readKey();
    }

    @Override
    public String buildNamedSysIndexName(String systemIndexName, String datasetId, String ownerId, String partitionValue) {
        buffer.clear();
        digest.reset();
        digest.update(systemIndexName.getBytes(StandardCharsets.UTF_8));
        buffer.append(indexPrefix);
        buffer.append(Base64.encode(digest.digest(), Base64.NO_WRAP));
        buffer.append(separator);
        buffer.append(datasetId.getBytes(StandardCharsets.UTF_8));
        buffer.append(separator);
        buffer.append(partitionValue.getBytes(StandardCharsets.UTF_8));
        buffer.append(separator);
        buffer.append(ownerId.getBytes(StandardCharsets.UTF_8));

        return readKey();
    }

    @Override
    public  String buildSimpleSysIndexName(String systemIndexName, String ownerId, String entityId) {
        buffer.clear();
        digest.reset();
        digest.update(systemIndexName.getBytes(StandardCharsets.UTF_8));
        buffer.append(indexPrefix);
        buffer.append(Base64.encode(digest.digest(), Base64.NO_WRAP));
        buffer.append(separator);
        buffer.append(entityId.getBytes(StandardCharsets.UTF_8));
        buffer.append(separator);
        buffer.append(ownerId.getBytes(StandardCharsets.UTF_8));

        return readKey();
    }
}
