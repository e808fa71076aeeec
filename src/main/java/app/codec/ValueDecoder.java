/*
 * Decodes a tagged binary format into Java values. readValue dispatches on a type code to doubles,
 * booleans, strings, maps, lists and dates, and calls itself again for nested entries. readMap,
 * readString and initialCapacity are helpers that read from and advance the same ByteReader, so
 * each recognised value leaves the reader at the byte after it. Maps and lists drop entries whose
 * decoded value is null.
 */
package app.codec;

import parser.ParserContext;
import util.ByteReader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class ValueDecoder extends BaseDecoder {
    public long sequence;
    public long[] ids;
    public long[] values;

    public ValueDecoder(ParserContext context) {
        super(context);
    }

    // Reads one value whose kind is given by the type code; unknown codes yield null.
    public static Serializable readValue(int type, ByteReader reader) {
        if (type != 0) {
            boolean isTrue = false;
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type == 8) {
                            // Code 8 is a map that starts with an entry count, unlike code 3
                            // below, which has no count and runs until an end marker.
                            return readMap(reader);
                        }
                        if (type == 10) {
                            int size = reader.readInt();
                            // The count only sizes the list up front, capped at the bytes left: a
                            // count of 1000000 with 40 bytes remaining preallocates 40 slots,
                            // while the loop still runs the full count.
                            ArrayList<Serializable> list = new ArrayList<Serializable>(initialCapacity(size, reader));
                            for (int i = 0; i < size; i++) {
                                Serializable value = readValue(reader.readByte(), reader);
                                if (value != null) {
                                    // Null elements are skipped, so the list can be shorter than
                                    // the declared count.
                                    list.add(value);
                                }
                            }
                            return list;
                        }
                        if (type == 11) {
                            // The timestamp is stored as a double's bit pattern and cast to long,
                            // which drops any fraction: the bits of 1.5E12 give a Date at
                            // 1500000000000 ms. Two trailing bytes follow and are skipped.
                            Date date = new Date((long) Double.longBitsToDouble(reader.readLong()));
                            reader.skip(2);
                            return date;
                        }
                        return null;
                    }
                    // Code 3: each entry is a string key followed by the value's own type byte.
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    while (true) {
                        String key = readString(reader);
                        int nextType = reader.readByte();
                        // type 9 marks the end of the object
                        if (nextType == 9) {
                            return map;
                        }
                        Serializable value = readValue(nextType, reader);
                        if (value != null) {
                            map.put(key, value);
                        }
                    }
                } else {
                    return readString(reader);
                }
            } else {
                // Code 1: only a byte equal to 1 yields true; any other byte yields false.
                if (reader.readByte() == 1) {
                    isTrue = true;
                }
                return isTrue;
            }
        } else {
            // Code 0: eight bytes read as a long and reinterpreted as a double.
            return Double.longBitsToDouble(reader.readLong());
        }
    }

    public static HashMap<String, Object> readMap(ByteReader reader) {
        int size = reader.readInt();
        HashMap<String, Object> map = new HashMap<>(initialCapacity(size, reader));
        for (int i = 0; i < size; i++) {
            String key = readString(reader);
            Serializable value = readValue(reader.readByte(), reader);
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * Caps a declared count at the unread bytes and raises it to at least zero, so a negative
     * count gives capacity 0 and the caller's loop runs no times.
     */
    private static int initialCapacity(int size, ByteReader reader) {
        int remaining = reader.data.length - reader.position;
        return Math.max(0, Math.min(size, remaining));
    }

    public static String readString(ByteReader reader) {
        int length = reader.readShort();
        // The start offset is saved first, because skip moves position past the string bytes
        // before the String is built.
        int idx = reader.position;
        reader.skip(length);
        // The String constructor decodes these bytes with the platform default charset.
        return new String(reader.data, idx, length);
    }

}
