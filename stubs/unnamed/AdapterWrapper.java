// Stand-in for the ad SDK's adapter wrapper: holds the adapter and the immersive setting.
package unnamed;

public final class AdapterWrapper {
    public final InterstitialAdapter adapter;
    public boolean immersive;

    public AdapterWrapper(InterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }
}
