/*
 * Immutable value type for one ladder segment. The constructor applies a bit mask that can zero or
 * clear four fields. equals, hashCode and toString all cover the same eight fields, so equal
 * segments hash alike.
 */
package app.booking;

/**
 * Price ladder segment. Mask flags 0x10, 0x20, 0x40 and 0x80 reset sold, reserved, tail and
 * active to their defaults.
 */
public final class LadderSegment {
    public final int from;
    public final int to;

    public final int discountBps;
    public final long priceIrr;

    public final int sold;
    public final int reserved;

    public final boolean tail;
    public final boolean active;

    public LadderSegment(int from, int to, int discountBps, long priceIrr,
                         int sold, int reserved, boolean tail, boolean active, int mask) {
        // Bits other than 0x10, 0x20, 0x40 and 0x80 are ignored. For example, mask 0x30 stores
        // sold = 0 and reserved = 0 but keeps tail and active as passed.
        int actualSold = (mask & 0x10) != 0 ? 0 : sold;
        int actualReserved = (mask & 0x20) != 0 ? 0 : reserved;
        boolean actualTail = (mask & 0x40) != 0 ? false : tail;
        boolean actualActive = (mask & 0x80) != 0 ? false : active;
        this.from = from;
        this.to = to;
        this.discountBps = discountBps;
        this.priceIrr = priceIrr;
        this.sold = actualSold;
        this.reserved = actualReserved;
        this.tail = actualTail;
        this.active = actualActive;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof LadderSegment)) return false;
        LadderSegment that = (LadderSegment)object;
        return from == that.from && to == that.to && discountBps == that.discountBps && priceIrr == that.priceIrr && sold == that.sold && reserved == that.reserved && tail == that.tail && active == that.active;
    }

    public int hashCode() {
        int result = from;
        result = result * 31 + to;
        result = result * 31 + discountBps;
        long priceIrr = this.priceIrr;
        // Folds the long into an int by XORing its high and low halves, as Long.hashCode does.
        result = result * 31 + (int)(priceIrr ^ (priceIrr >>> 32));
        result = result * 31 + sold;
        result = result * 31 + reserved;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        result = result * 31 + (tail ? 1231 : 1237);
        result = result * 31 + (active ? 1231 : 1237);
        return result;
    }

    public String toString() {
        return "LadderSeg(from=" + from + ", to=" + to + ", discountBps=" + discountBps + ", priceIrr=" + priceIrr + ", sold=" + sold + ", reserved=" + reserved + ", tail=" + tail + ", active=" + active + ")";
    }
}
