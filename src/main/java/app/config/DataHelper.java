/*
 * An empty class: it declares no fields, constructors or methods.
 */
package app.config;

public class DataHelper {
}
