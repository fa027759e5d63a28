/*
 * Reports a web load error with its code, URL and frame.
 */
package unnamed;

public interface WebErrorCallback {

    public void onReceivedWebError(String description, int errorCode, String failingUrl, boolean isMainFrame);
}
