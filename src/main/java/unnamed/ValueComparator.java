/*
 * Sorts objects by descending Scorer score.
 */
package unnamed;

import java.util.Comparator;

public final class ValueComparator implements Comparator {

    public final Scorer scorer;

    public ValueComparator(Scorer scorer) {
        this.scorer = scorer;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Scores 5 and 3 give 3 - 5 = -2, so the higher score sorts first.
        return scorer.score(second) - scorer.score(first);
    }

}
