/*
 * Deprecated subclass with an empty body that inherits everything from its superclass.
 */
package app.compat;

@Deprecated
public class LegacyBase extends a9.a_2 {}
