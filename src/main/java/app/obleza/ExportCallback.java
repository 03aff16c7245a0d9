/*
 * Callback contract that receives an export's chosen format and a quality value for a format.
 */
package app.obleza;

public interface ExportCallback {

    void onQualityChanged(String format, int quality);

    void onFormatChanged(String format);
}
