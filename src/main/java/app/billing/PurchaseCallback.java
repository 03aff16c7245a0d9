/*
 * A one-method callback, onLoaded, that takes no arguments and returns nothing.
 */
package app.billing;

public interface PurchaseCallback {
    void onLoaded();
}
