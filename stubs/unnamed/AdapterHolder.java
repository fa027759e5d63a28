// Stand-in for the ad SDK's mediation adapter holder: a plain holder of one wrapper.
package unnamed;

public final class AdapterHolder {
    public final AdapterWrapper wrapper;

    public AdapterHolder(AdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
