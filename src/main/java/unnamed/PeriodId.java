/*
 * Immutable key naming a period by uid, window sequence number and ad position, where -1 in the ad
 * indices means no ad; equality and hashing cover all five fields.
 */
package unnamed;

public final class PeriodId {
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final Object periodUid;
    public final int nextAdGroupIndex;
    public final long windowSequenceNumber;

    public PeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    /**
     * Returns this unchanged when the uid is equal, otherwise a copy differing only in uid.
     */
    public final PeriodId withPeriodUid(Object newPeriodUid) {
        if (this.periodUid.equals(newPeriodUid)) {
            return this;
        }
        long sequenceNumber = this.windowSequenceNumber;
        int nextIndex = this.nextAdGroupIndex;
        return new PeriodId(newPeriodUid, this.adGroupIndex, this.adIndexInAdGroup, sequenceNumber, nextIndex);
    }

    public final boolean isAd() {
        return this.adGroupIndex != -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeriodId)) {
            return false;
        }
        PeriodId rendererConfiguration = (PeriodId) other;
        return this.periodUid.equals(rendererConfiguration.periodUid) && this.adGroupIndex == rendererConfiguration.adGroupIndex && this.adIndexInAdGroup == rendererConfiguration.adIndexInAdGroup && this.windowSequenceNumber == rendererConfiguration.windowSequenceNumber && this.nextAdGroupIndex == rendererConfiguration.nextAdGroupIndex;
    }

    @Override
    public final int hashCode() {
        // Only the low 32 bits of windowSequenceNumber feed the hash, so for example 1 and
        // 4294967297 give the same term; equals still tells them apart.
        return ((((((((this.periodUid.hashCode() + 527) * 31) + this.adGroupIndex) * 31) + this.adIndexInAdGroup) * 31) + ((int) this.windowSequenceNumber)) * 31) + this.nextAdGroupIndex;
    }

    /**
     * Content period: both ad indices and nextAdGroupIndex are -1.
     */
    public PeriodId(long windowSequenceNumber, Object periodUid) {
        this(periodUid, -1, -1, windowSequenceNumber, -1);
    }

    /**
     * Content period that still records which ad group comes next.
     */
    public PeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
        this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
    }

    /**
     * Sequence number is also -1 here.
     */
    public PeriodId(Object periodUid) {
        this(-1L, periodUid);
    }
}
