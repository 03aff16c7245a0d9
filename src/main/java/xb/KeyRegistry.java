/*
 * Lazily creates one shared KeyRegistry holding a set of KeyEntry values, which getEntries exposes
 * read-only.
 */
package xb;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class KeyRegistry {
    public static volatile KeyRegistry instance;

    /**
     * Double-checked locking: the volatile field and the second read inside the lock keep two
     * threads from both creating an instance.
     */
    public static KeyRegistry getInstance() {
        KeyRegistry res = instance;
        if (res == null) {
            synchronized (KeyRegistry.class) {
                res = instance;
                if (res == null) {
                    res = new KeyRegistry();
                    instance = res;
                }
            }
        }
        return res;
    }

    public final Set<KeyEntry> entries = new HashSet<>();

    public Set<KeyEntry> getEntries() {
        synchronized (entries) {
            // The returned view reflects later changes to entries rather than being a copy.
            return Collections.unmodifiableSet(entries);
        }
    }
}
