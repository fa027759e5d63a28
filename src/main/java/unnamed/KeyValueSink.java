/*
 * Callback that receives a byte-array key together with its byte-array data.
 */
package unnamed;

public interface KeyValueSink {

    public void accept(byte[] key, byte[] data);
}
