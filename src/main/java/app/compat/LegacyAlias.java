/*
 * Deprecated subclass that adds no fields or methods to its superclass.
 */
package app.compat;

@Deprecated
public class LegacyAlias extends z8.b_2 {}
