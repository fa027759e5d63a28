package unnamed;

/**
 * A marker: the adapter implements it and overrides nothing from it.
 */
public interface WorkRequest {
}
