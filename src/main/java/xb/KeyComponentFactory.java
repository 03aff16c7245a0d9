/*
 * Builds c_2 values that each yield a KeyEntry: ofValue from two fixed strings, and ofContext from
 * a key plus a string that a Resolver derives from container.a(Context.class) when the lambda
 * runs.
 */
package xb;

import android.content.Context;

import pa.c_2;
import pa.e_2;
import pa.r_2;

public class KeyComponentFactory {
    public static c_2<?> ofValue(final String key, final String value) {
        return c_2.l(
                KeyEntry.create(key, value), KeyEntry.class);
    }

    public static c_2<?> ofContext(
            final String key, final Resolver<Context> resolver) {
        return c_2
                .m(KeyEntry.class)
                .b(r_2.j(Context.class))
                .f(c -> createFromContext(key, resolver, c))
                .d();
    }

    public static KeyEntry createFromContext(
            String key, Resolver<Context> resolver, e_2 container) {
        // The resolver is called each time this runs, not when ofContext is called.
        return KeyEntry.create(key, resolver.resolve(container.a(Context.class)));
    }

    public interface Resolver<T>{
        String resolve(T in);
    }
}
