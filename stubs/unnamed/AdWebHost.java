// Stand-in for the ad SDK's web view host: holds the web view, which may be absent.
package unnamed;

public final class AdWebHost {
    public final AdWebView view;

    public AdWebHost(AdWebView view) {
        this.view = view;
    }

    /**
     * The hosted web view, or null when there is none.
     */
    public AdWebView webView() {
        return view;
    }
}
