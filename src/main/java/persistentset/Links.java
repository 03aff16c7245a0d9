/*
 * Immutable pair holding the previous and next element of one entry in the ordered set. withNext
 * and withPrev return a new Links with one side replaced, so a set built from an older map keeps
 * its own links.
 */
package persistentset;

import internal.EndOfChain;

/**
 * Neighbours of an element in the ordered set; EndOfChain.INSTANCE marks a missing neighbour.
 */
public final class Links {
    public final Object prev;

    public final Object next;

    public final boolean hasNext() {
        return this.next != EndOfChain.INSTANCE;
    }

    public final boolean hasPrev() {
        return this.prev != EndOfChain.INSTANCE;
    }

    public final Object getNext() {
        return this.next;
    }

    public final Object getPrev() {
        return this.prev;
    }

    public final Links withNext(Object next) {
        return new Links(this.prev, next);
    }

    public final Links withPrev(Object prev) {
        return new Links(prev, this.next);
    }

    public Links(Object prev, Object next) {
        this.prev = prev;
        this.next = next;
    }

    public Links() {
        this(EndOfChain.INSTANCE, EndOfChain.INSTANCE);
    }

    /**
     * Used for a newly appended element, which has a predecessor but no successor.
     */
    public Links(Object prev) {
        this(prev, EndOfChain.INSTANCE);
    }
}
