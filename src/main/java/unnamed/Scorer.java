/*
 * Maps any object to an int score; ScoreRegistry implements it.
 */
package unnamed;

public interface Scorer {

    public int score(Object obj);
}
