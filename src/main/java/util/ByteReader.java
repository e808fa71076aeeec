package util;

/**
 * Reads big-endian values from a byte array; position is the next byte to read.
 */
public final class ByteReader {
    public final byte[] data;
    public int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    /** One byte, unsigned (0 to 255). */
    public int readByte() {
        return data[position++] & 0xff;
    }

    /** Two bytes, unsigned (0 to 65535). */
    public int readShort() {
        return (readByte() << 8) | readByte();
    }

    public int readInt() {
        return (readShort() << 16) | readShort();
    }

    public long readLong() {
        return ((long) readInt() << 32) | (readInt() & 0xffffffffL);
    }

    public void skip(int count) {
        position += count;
    }
}
