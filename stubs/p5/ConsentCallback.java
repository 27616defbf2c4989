/* Stand-in for a library callback interface (not served here) under a shrunk name, as app.billing.CompositeCallback implements it (empty bodies there). */
package p5;

public interface ConsentCallback {
    void onIndexChanged(int index);

    void onStatusChanged(int status);

    void onProgress(int status, float message);
}
