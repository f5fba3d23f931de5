package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Part of the stand-in for Material's date-picker internals, which Material keeps package-private:
 * the calendar. k() is its range, l() its styles, n() its selection, m() the month it shows and
 * s(mode) switches it between days and years.
 */
public class jq<S> {

    public enum k { DAY, YEAR }

    /**
     * The range of the calendar: its first month and its number of years.
     */
    public static class Range {
        public final lq first;
        public final int years;

        public Range(lq first, int years) {
            this.first = first;
            this.years = years;
        }

        public lq j() {
            return first;
        }

        public int k() {
            return years;
        }
    }

    /**
     * The selected days, as UTC milliseconds.
     */
    public static class Selection {
        public final Collection<Long> days = new ArrayList<>();

        public Collection<Long> e() {
            return days;
        }
    }

    public final Range range;
    public final fq styles = new fq();
    public final Selection selection = new Selection();
    public lq current;
    public k mode = k.YEAR;

    public jq(Range range, lq current) {
        this.range = range;
        this.current = current;
    }

    public Range k() {
        return range;
    }

    public fq l() {
        return styles;
    }

    public lq m() {
        return current;
    }

    public Selection n() {
        return selection;
    }

    public void r(lq month) {
        current = month;
    }

    public void s(k mode) {
        this.mode = mode;
    }
}
