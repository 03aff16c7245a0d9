/*
 * Gives td.e_2.u as a string, or null if its class is absent at run time.
 */
package xb;

public final class VersionInfo {
    public static String getVersion() {
        try {
            return td.e_2.u.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
