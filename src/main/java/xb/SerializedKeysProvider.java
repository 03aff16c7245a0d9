/*
 * Produces a space-separated string of key/value pairs from two sources: the KeyEntry set given at
 * construction and whatever the shared KeyRegistry holds when serialize is called. create
 * registers a factory lambda, and newInstance builds the provider from the Set<KeyEntry> that
 * container.e returns. The injected set is formatted once in the constructor, while the registry
 * part is formatted again on every serialize call.
 */
package xb;

import java.util.Iterator;
import java.util.Set;

import pa.c_2;
import pa.e_2;
import pa.r_2;

public class SerializedKeysProvider implements Component {
    public final String serializedKeys;
    public final KeyRegistry registry;

    public SerializedKeysProvider(
            Set<KeyEntry> preRegisteredKeys,
            KeyRegistry registry) {
        this.serializedKeys = formatEntries(preRegisteredKeys);
        this.registry = registry;
    }

    public static c_2<Component> create() {
        return c_2
                .c(Component.class)
                .b(r_2.m(KeyEntry.class))
                .f(container -> newInstance(container))
                .d();
    }

    public static Component newInstance(e_2 container) {
        Set<KeyEntry> preRegisteredKeys = container.e(KeyEntry.class);
        KeyRegistry registry = KeyRegistry.getInstance();
        return new SerializedKeysProvider(preRegisteredKeys, registry);
    }

    /**
     * Joins entries as first/second pairs separated by single spaces, with no trailing space; an
     * empty set gives "". For example {(a,1),(b,2)} gives "a/1 b/2", in the set's iteration order.
     */
    public static String formatEntries(Set<KeyEntry> entries) {
        StringBuilder sb = new StringBuilder();
        for (Iterator<KeyEntry> it = entries.iterator(); it.hasNext(); ) {
            KeyEntry entry = it.next();
            sb.append(entry.getFirst());
            sb.append('/');
            sb.append(entry.getSecond());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String serialize() {
        // Skips the separator and the registry part when the registry holds nothing, and the
        // separator alone when the injected set gave "".
        if (registry.getEntries().isEmpty()) {
            return serializedKeys;
        }
        return serializedKeys
                + (serializedKeys.isEmpty() ? "" : " ")
                + formatEntries(registry.getEntries());
    }
}
