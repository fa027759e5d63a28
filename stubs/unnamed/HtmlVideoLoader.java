// Stand-in for the ad SDK's HTML video loader: a plain holder of its configuration.
package unnamed;

public final class HtmlVideoLoader {
    public final AdsConfig config;

    public HtmlVideoLoader(AdsConfig config) {
        this.config = config;
    }
}
