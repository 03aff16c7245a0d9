/*
 * Insertion-ordered set with final fields. A hash map keys each element to its Links, forming a
 * doubly linked chain, while first and last name the chain's ends. addElement and removeElement
 * build a new set from the maps returned by putEntry and removeKey, and the iterator walks from
 * first through the next links.
 */
package persistentset;

import hashmap.PersistentHashMap;
import immutable.PersistentSet;
import internal.EndOfChain;

import java.util.Iterator;
import java.util.Objects;

import kotlin.collections.AbstractSet;

public final class PersistentOrderedSet<E> extends AbstractSet<E> implements PersistentSet<E> {
    public static final PersistentOrderedSet.Companion Companion = new PersistentOrderedSet.Companion();
    public static final PersistentOrderedSet EMPTY;
    public final PersistentHashMap<E, Links> map;
    public final Object first;
    public final Object last;

    static {
        EndOfChain endOfChain;
        // The empty set marks both ends with EndOfChain.INSTANCE, which is also what removing the
        // sole element produces.
        EMPTY = new PersistentOrderedSet<>(endOfChain = EndOfChain.INSTANCE, endOfChain, PersistentHashMap.Companion.emptyOf());
    }

    public static final PersistentOrderedSet getEmpty() {
        return EMPTY;
    }

    @Override
    public PersistentSet<E> addElement(E element) {
        // Re-adding an element keeps its original position and returns the same set.
        if (this.map.containsKey(element)) {
            return this;
        } else if (this.isEmpty()) {
            PersistentHashMap<E, Links> newMap = this.map.putEntry(element, new Links());
            return new PersistentOrderedSet<>(element, element, newMap);
        } else {
            // Appending c to a,b rewrites b's links to point next to c, gives c a predecessor of
            // b, and makes c the new last.
            Object lastElement = this.last;
            Links lastLinks = (Links) Objects.requireNonNull(this.map.get(lastElement));
            PersistentHashMap<E, Links> newMap = this.map.putEntry((E) lastElement, lastLinks.withNext(element)).putEntry(element, new Links(lastElement));
            return new PersistentOrderedSet<>(this.first, element, newMap);
        }
    }

    @Override
    public boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public int getSize() {
        return this.map.size();
    }

    @Override
    public Iterator<E> iterator() {
        return new PersistentOrderedSetIterator<>(this.first, this.map);
    }

    @Override
    public PersistentSet<E> removeElement(E element) {
        // An absent element returns this set unchanged.
        Links links = (Links)this.map.get(element);
        if (links == null) {
            return this;
        } else {
            PersistentHashMap newMap = this.map.removeKey(element);
            Links neighbour;
            // Relink the neighbours of the removed element to each other.
            if (links.hasPrev()) {
                neighbour = (Links) Objects.requireNonNull(newMap.get(links.getPrev()));

                Links updatedPrev = neighbour.withNext(links.getNext());
                newMap = newMap.putEntry(links.getPrev(), updatedPrev);
            }

            if (links.hasNext()) {
                neighbour = (Links) Objects.requireNonNull(newMap.get(links.getNext()));

                Links updatedNext = neighbour.withPrev(links.getPrev());
                newMap = newMap.putEntry(links.getNext(), updatedNext);
            }

            // Ends move only when the removed element was one of them: removing a from a,b,c makes
            // b first, while removing b leaves both ends and relinks a to c. Removing the only
            // element yields EndOfChain for both ends.
            Object newFirst = !links.hasPrev() ? links.getNext() : this.first;
            Object newLast = !links.hasNext() ? links.getPrev() : this.last;
            return new PersistentOrderedSet<>(newFirst, newLast, newMap);
        }
    }

    public PersistentOrderedSet(Object first, Object last, PersistentHashMap<E, Links> hashMap) {
        super();
        this.first = first;
        this.last = last;

        this.map = hashMap;
    }

    public static final class Companion {
        public final <E> PersistentSet<E> emptySet() {
            return PersistentOrderedSet.getEmpty();
        }

        public Companion() {
        }

    }
}
