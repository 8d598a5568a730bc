/*
 * An immutable 128-bit identifier held as two longs. Equality and hashing use both halves, and
 * toString builds the 36-character hyphenated text form.
 */
package app.uuid;

import kotlin.uuid.UuidKt;
import kotlin.text.Charsets;

import java.io.Serializable;
import java.nio.charset.Charset;

public final class Uuid implements Serializable
{
    public static final Uuid NIL;
    public final long leastSigBits;
    public final long mostSigBits;
    
    static {
        NIL = new Uuid(0L, 0L);
    }
    
    public Uuid(final long mostSigBits, final long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof Uuid)) {
            b = false;
        }
        else {
            final Uuid uuid = (Uuid)o;
            if (this.mostSigBits != uuid.mostSigBits || this.leastSigBits != uuid.leastSigBits) {
                b = false;
            }
        }
        return b;
    }
    
    @Override
    public final int hashCode() {
        // XORs the two halves, then folds the 64-bit result into an int by XOR-ing its upper and
        // lower 32 bits: most = 0x1_0000_0003 with least = 0 gives 1 ^ 3 = 2.
        final long n = this.mostSigBits;
        final long leastSigBits = this.leastSigBits;
        final long n2 = n ^ leastSigBits;
        return (int)(n2 >> 32) ^ (int)n2;
    }
    
    @Override
    public final String toString() {
        // Fills the buffer from the last group back to the first. Each formatBytesInto call writes
        // one group of hex digits at the given offset, and byte 45 (ASCII '-') goes at positions
        // 8, 13, 18 and 23, giving the 8-4-4-4-12 layout.
        byte[] array = new byte[36];
        final long leastSigBits = this.leastSigBits;
        UuidKt.formatBytesInto(leastSigBits, array, 24, 2, 8);
        array[23] = 45;
        final long n = leastSigBits >>> 48;
        int n2 = 19;
        UuidKt.formatBytesInto(n, array, n2, 6, 8);
        array[18] = 45;
        final long mostSigBits = this.mostSigBits;
        n2 = 14;
        UuidKt.formatBytesInto(mostSigBits, array, n2, 6, 8);
        array[13] = 45;
        final long n3 = mostSigBits >>> 16;
        int n4 = 9;
        UuidKt.formatBytesInto(n3, array, n4, 6, 8);
        array[8] = 45;
        final long n5 = mostSigBits >>> 32;
        n4 = 0;
        UuidKt.formatBytesInto(n5, array, n4, 4, 8);
        final Charset u = Charsets.UTF_8;
        return new String(array, u);
    }
}
