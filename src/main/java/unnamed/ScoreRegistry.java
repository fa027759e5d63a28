package unnamed;

import java.util.HashMap;

/**
 * The program's Scorer: answers the score registered for an object in scores, 0 when none is.
 */
public final class ScoreRegistry implements Scorer {

    public static final HashMap<Object, Integer> scores = new HashMap<>();

    @Override
    public final int score(Object obj) {
        Integer score = scores.get(obj);
        return score == null ? 0 : score;
    }
}
