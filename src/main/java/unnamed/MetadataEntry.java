package unnamed;

public interface MetadataEntry {

    /**
     * Adds what this entry knows to the builder.
     */
    public void process(MetadataBuilder builder);
}
