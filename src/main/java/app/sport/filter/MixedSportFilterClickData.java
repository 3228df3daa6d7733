/*
 * Immutable value pairing a DateFilterTypes with a list position, with equality, hash and text
 * built from both fields.
 */
package app.sport.filter;

import com.selvetia.app.application.results.DateFilterTypes;

public final class MixedSportFilterClickData {

    private final DateFilterTypes dateFilterTypes;
    private final int position;

    public MixedSportFilterClickData(DateFilterTypes dateFilterTypes, int position) {
        this.dateFilterTypes = dateFilterTypes;
        this.position = position;
    }

    public final DateFilterTypes getDateFilterTypes() {
        return dateFilterTypes;
    }

    public final int getPosition() {
        return position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MixedSportFilterClickData)) return false;
        MixedSportFilterClickData mixedSportFilterClickData = (MixedSportFilterClickData) o;
        // Reference comparison, so two different but equal DateFilterTypes objects count as
        // unequal.
        if (this.dateFilterTypes != mixedSportFilterClickData.dateFilterTypes) return false;
        if (this.position != mixedSportFilterClickData.position) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself; a null type with position 3 hashes to 0 * 31 +
        // 3 = 3.
        return ((this.dateFilterTypes == null ? 0 : this.dateFilterTypes.hashCode()) * 31) + Integer.hashCode(this.position);
    }

    @Override
    public String toString() {
        return "MixedSportFilterClickData(dateFilterTypes=" + this.dateFilterTypes + ", position=" + this.position + ")";
    }
}
