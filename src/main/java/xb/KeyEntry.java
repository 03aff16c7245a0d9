/*
 * Holds a pair of strings; AutoValue generates the implementation, including value-based equals
 * and hashCode, so equal pairs count as one entry in a set.
 */
package xb;

import com.google.auto.value.AutoValue;

/**
 * An immutable key-value entry.
 */
@AutoValue
public abstract class KeyEntry {
    public static KeyEntry create(String first, String second) {
        return new AutoValue_KeyEntry(first, second);
    }

    public abstract String getFirst();

    public abstract String getSecond();
}
