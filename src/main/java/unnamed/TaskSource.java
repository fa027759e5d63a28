/*
 * Gives out a TaskHandle through its only method.
 */
package unnamed;

public interface TaskSource {

    public TaskHandle getTaskHandle();
}
