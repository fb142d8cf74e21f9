/*
 * Compares two map entries whose values are lists of findings by the smallest severity ordinal in
 * each list. Sorting with it puts the entry holding the lowest ordinal first.
 */
package app.security;


import app.data.SecurityFinding;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

// Orders map entries by the lowest severity ordinal among the findings in each entry.
public final class MinOrdinalComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Scans the whole first list and keeps the smallest ordinal; for example, ordinals 2, 0, 1
        // give 0.
        Iterator it = ((List) ((Map.Entry) obj).getValue()).iterator();
        // An entry with an empty list throws NoSuchElementException instead of comparing.
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        Comparable comparable = ((SecurityFinding) it.next()).severity.ordinal();
        while (it.hasNext()) {
            Comparable next = ((SecurityFinding) it.next()).severity.ordinal();
            if (comparable.compareTo(next) > 0) {
                comparable = next;
            }
        }
        Iterator it2 = ((List) ((Map.Entry) obj2).getValue()).iterator();
        if (!it2.hasNext()) {
            throw new NoSuchElementException();
        }
        Comparable comparable2 = ((SecurityFinding) it2.next()).severity.ordinal();
        while (it2.hasNext()) {
            Comparable next = ((SecurityFinding) it2.next()).severity.ordinal();
            if (comparable2.compareTo(next) > 0) {
                comparable2 = next;
            }
        }
        // Negative when the first entry's minimum is lower. Entries with equal minimums compare as
        // 0.
        return kotlin.comparisons.ComparisonsKt.compareValues(comparable, comparable2);
    }
}
