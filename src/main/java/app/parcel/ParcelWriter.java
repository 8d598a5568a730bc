/*
 * Writes and seeks versioned fields in an Android Parcel, each prefixed by a size int and a field
 * id. startField writes a header for a new field and back-fills the previous field's size once the
 * next field begins. seekToField walks those headers from the current position toward the end
 * bound to find a field by id. subWriter creates a nested writer over the same parcel and caches,
 * starting at the parcel's current position with a deeper log indent.
 */
package app.parcel;

import app.collection.ArrayMap;
import app.compose.ToStringHelper;

import android.os.Parcel;
import android.util.SparseIntArray;

/**
 * Implements a {@link VersionedParcel} subclass backed by an Android {@link Parcel}.
 */
public final class ParcelWriter extends VersionedParcel {

    public final Parcel mActualParcel;
    public final int mStartPosition;
    public final int mEndPosition;
    public final String mLogIndent;

    /**
     * Maps each started field id to the parcel position of its size slot, so the size can be
     * written later.
     */
    public final SparseIntArray mOffsets = new SparseIntArray();
    public int mCurrentParcelPosition;

    /**
     * Both start at -1, meaning no field has been read or started yet.
     */
    public int mCurrentField = -1;
    public int mLastFieldOffset = -1;

    public ParcelWriter(Parcel p) {
        // Covers the parcel from its current position to its data size, with three fresh empty
        // caches.
        this(p, p.dataPosition(), p.dataSize(), "",
                new ArrayMap(0),
                new ArrayMap(0),
                new ArrayMap(0));
    }

    public ParcelWriter(Parcel p, int start, int end, String indent, ArrayMap readCache,
            ArrayMap writeCache, ArrayMap parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.mActualParcel = p;
        this.mStartPosition = start;
        this.mEndPosition = end;
        this.mCurrentParcelPosition = this.mStartPosition;
        this.mLogIndent = indent;
    }

    @Override
    public final ParcelWriter subWriter() {
        Parcel p = mActualParcel;
        int subWriterStart = p.dataPosition();
        // If no field header has been read yet, the child inherits this writer's end; otherwise it
        // ends at the next unread header.
        int subWriterEnd = (mCurrentParcelPosition == mStartPosition ? mEndPosition
                : mCurrentParcelPosition);
        return new ParcelWriter(p, subWriterStart, subWriterEnd,
                ToStringHelper.concat(new StringBuilder(), mLogIndent, "  "),
                mReadCache, mWriteCache, mParcelizerCache);
    }

    @Override
    public final boolean seekToField(int fieldId) {
        while (mCurrentParcelPosition < mEndPosition) {
            if (mCurrentField == fieldId) return true;
            String fId = String.valueOf(mCurrentField);
            String fieldIdString = String.valueOf(fieldId);

            // Ids are compared as strings, not numbers: at field 9 seeking 10, "9" sorts after
            // "10" and the search stops with false, while at 10 seeking 9 it keeps scanning.
            if (fId.compareTo(fieldIdString) > 0) return false;

            int position = mCurrentParcelPosition;
            mActualParcel.setDataPosition(position);
            // Each header is a size followed by the field id, and the size counts from the size
            // slot itself, so position + size lands on the next header.
            int size = mActualParcel.readInt();
            mCurrentField = mActualParcel.readInt();
            mCurrentParcelPosition = position + size;
        }
        return mCurrentField == fieldId;
    }

    @Override
    public final void startField(int fieldId) {
        if (mLastFieldOffset >= 0) {
            // Write the length of the previous field into its reserved size slot.
            int offset = mOffsets.get(mLastFieldOffset);
            Parcel p = mActualParcel;
            int currentDataPosition = p.dataPosition();
            p.setDataPosition(offset);
            // The stored length includes the 8-byte header: for a size slot at 100 and a current
            // position of 140 it writes 40.
            p.writeInt(currentDataPosition - offset);
            // Restores the write position so the new header is appended after the previous field's
            // data.
            p.setDataPosition(currentDataPosition);
        }
        mLastFieldOffset = fieldId;
        mOffsets.put(fieldId, mActualParcel.dataPosition());
        // Writes a zero placeholder for the size, filled in when the next field starts.
        mActualParcel.writeInt(0);
        mActualParcel.writeInt(fieldId);
    }
}
