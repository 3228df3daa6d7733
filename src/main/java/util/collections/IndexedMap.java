/*
 * Gives androidx SimpleArrayMap the full java.util.Map interface, where entries live in parallel
 * key and value arrays addressed by index. The Object-typed Map methods cast their argument and
 * delegate to the typed SimpleArrayMap ones, and bulk key operations are built from those single
 * lookups. keySet, values and entrySet return views created on first call and cached; each reads
 * and writes the map live by index instead of copying. Walks that delete as they go adjust their
 * index or run backwards, because removeAt shifts every later entry down by one.
 */
package util.collections;

import androidx.collection.IndexBasedArrayIterator;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

public class IndexedMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V>
{
    /**
     * Cached views: each stays null until its accessor first runs, then that one instance is
     * returned by every later call and reflects the map's current contents.
     */
    ValueCollection valuesView;
    KeySet keySetView;
    EntrySet entrySetView;

    public IndexedMap()
    {
    }

    public IndexedMap(int initialCapacity)
    {
        super(initialCapacity);
    }

    public IndexedMap(SimpleArrayMap container)
    {
        super(container);
    }

    /**
     * Set equality as java.util.Set defines it: same object, or another Set of equal size whose
     * elements this set contains. A NullPointerException or ClassCastException from containsAll,
     * thrown for elements the set cannot hold, means unequal and yields false.
     */
    static boolean equalsSet(Set<?> set, Object o)
    {
        if (set == o)
            return true;
        if (!(o instanceof Set))
            return false;
        Set<?> s = (Set<?>) o;
        try
        {
            return set.size() == s.size() && set.containsAll(s);
        }
        catch (NullPointerException | ClassCastException unused)
        {
            return false;
        }
    }

    @Override
    public boolean containsKey(Object key)
    {
        // The cast to K is unchecked and erased at runtime, so a key of any type reaches
        // SimpleArrayMap and just matches nothing it doesn't equal; containsValue, get and remove
        // work the same way.
        return super.containsKey((K) key);
    }

    @Override
    public boolean containsValue(Object value)
    {
        return super.containsValue((V) value);
    }

    @Override
    public Set<Entry<K, V>> entrySet()
    {
        EntrySet s = entrySetView;
        if (s == null)
        {
            s = new EntrySet();
            entrySetView = s;
        }
        return s;
    }

    @Override
    public V get(Object key)
    {
        return super.get((K) key);
    }

    @Override
    public Set<K> keySet()
    {
        KeySet s = keySetView;
        if (s == null)
        {
            s = new KeySet();
            keySetView = s;
        }
        return s;
    }

    /**
     * Return true if the collection contains all the keys
     *
     * @return boolean true if all the keys were found, false otherwise
     */
    public boolean containsAllKeys(Collection<?> collection)
    {
        // Stops at the first missing key; an empty collection yields true.
        Iterator<?> it = collection.iterator();
        while (it.hasNext())
        {
            if (!containsKey(it.next()))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void putAll(Map<? extends K, ? extends V> container)
    {
        // Reserves room once for the worst case so the puts below don't grow the arrays
        // repeatedly; shared keys make it overshoot, e.g. 5 entries plus 3 incoming, 2 of them
        // existing keys, reserve 8 but end at 6.
        ensureCapacity(size() + container.size());
        for (Entry<? extends K, ? extends V> entry : container.entrySet())
        {
            put(entry.getKey(), entry.getValue());
        }
    }

    public boolean removeAllKeys(Collection<?> collection)
    {
        // The result comes from the size change, so absent or repeated keys add nothing; e.g.
        // removing [a, a, z] from {a, b} shrinks size 2 to 1 and returns true.
        int oldSize = size();
        Iterator<?> it = collection.iterator();
        while (it.hasNext())
        {
            remove(it.next());
        }
        return oldSize != size();
    }

    @Override
    public V remove(Object key)
    {
        return super.remove((K) key);
    }

    public boolean retainAllKeys(Collection<?> collection)
    {
        int oldSize = size();
        // Walk down, we're potentially removing multiple elements
        for (int index = size() - 1; index >= 0; index--)
        {
            // Walking down keeps the unchecked indexes stable when removeAt shifts later entries;
            // e.g. keys [a, b, c] retaining {b}: c at 2 goes, b at 1 stays, a at 0 goes, result
            // true.
            if (!collection.contains(keyAt(index)))
            {
                removeAt(index);
            }
        }
        return oldSize != size();
    }

    @Override
    public Collection<V> values()
    {
        ValueCollection vs = valuesView;
        if (vs == null)
        {
            vs = new ValueCollection();
            valuesView = vs;
        }
        return vs;
    }

    /**
     * The iterator doubles as the Map.Entry it returns: next hands back this, positioned at index,
     * so an entry read from it describes the current slot only until the next call to next or
     * remove. entryValid is false before the first next and after remove, and the Entry methods
     * throw then.
     */
    final class EntryIterator implements Iterator<Entry<K, V>>, Entry<K, V>
    {
        int index;
        int last;
        boolean entryValid;

        EntryIterator()
        {
            // last is fixed here as size-1 and lowered only by this iterator's remove; index
            // starts before slot 0.
            last = size() - 1;
            index = -1;
        }

        public Entry<K, V> next()
        {
            if (!hasNext())
            {
                throw new NoSuchElementException();
            }
            index++;
            entryValid = true;
            return this;
        }

        @Override
        public boolean equals(Object o)
        {
            if (!entryValid)
            {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
            if (!(o instanceof Entry<?, ?>))
            {
                return false;
            }
            Entry<?, ?> entry = (Entry<?, ?>) o;
            // Compares with Objects.equals, so null keys and values match other nulls.
            return Objects.equals(entry.getKey(), keyAt(index))
                    && Objects.equals(entry.getValue(), valueAt(index));
        }

        @Override
        @SuppressWarnings("unchecked")
        public K getKey()
        {
            if (!entryValid)
            {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
            return (K) keyAt(index);
        }

        @Override
        @SuppressWarnings("unchecked")
        public V getValue()
        {
            if (!entryValid)
            {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
            return (V) valueAt(index);
        }

        @Override
        public boolean hasNext()
        {
            return index < last;
        }

        @Override
        public int hashCode()
        {
            if (!entryValid)
            {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
            Object key = keyAt(index);
            Object value = valueAt(index);
            // Map.Entry hash: key hash XOR value hash, with 0 for null; e.g. hashes 6 and 3 give
            // 5.
            return (key == null ? 0 : key.hashCode())
                    ^ (value == null ? 0 : value.hashCode());
        }

        public void remove()
        {
            if (!entryValid)
            {
                throw new IllegalStateException();
            }
            // removeAt moves every later entry down one, so index and last drop by one and the
            // next call to next lands on the entry that moved in; e.g. removing index 2 of 5
            // leaves index 1, last 3, and next returns the former index 3.
            removeAt(index);
            index--;
            last--;
            // Cleared so a second remove without an intervening next throws.
            entryValid = false;
        }

        @Override
        @SuppressWarnings("unchecked")
        public V setValue(V object)
        {
            if (!entryValid)
            {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
            // Writes through to the map's value array and returns the value it replaces.
            return (V) setValueAt(index, object);
        }

        @Override
        public String toString()
        {
            // Goes through the checked getters, so it also throws when no entry is current.
            return getKey() + "=" + getValue();
        }
    }

    final class ValueIterator extends IndexBasedArrayIterator<V>
    {
        ValueIterator()
        {
            // The count given to IndexBasedArrayIterator is the map's size when the iterator is
            // created; elementAt and removeAt map its indexes onto the outer map.
            super(size());
        }

        @Override
        @SuppressWarnings("unchecked")
        protected V elementAt(int index)
        {
            return (V) valueAt(index);
        }

        @Override
        protected void removeAt(int index)
        {
            IndexedMap.this.removeAt(index);
        }
    }

    final class KeyIterator extends IndexBasedArrayIterator<K>
    {
        KeyIterator()
        {
            super(size());
        }

        @Override
        @SuppressWarnings("unchecked")
        protected K elementAt(int index)
        {
            return (K) keyAt(index);
        }

        @Override
        protected void removeAt(int index)
        {
            IndexedMap.this.removeAt(index);
        }
    }

    /**
     * AbstractSet builds contains, equals and hashCode on iterator and size, so those calls walk
     * an EntryIterator; each element it yields is the same cursor object, so stored entries do not
     * keep their contents.
     */
    final class EntrySet extends AbstractSet<Entry<K, V>>
    {
        @Override
        public Iterator<Entry<K, V>> iterator()
        {
            return new EntryIterator();
        }

        @Override
        public int size()
        {
            return IndexedMap.this.size();
        }
    }

    /**
     * Live key view: add and addAll throw UnsupportedOperationException, while clear and the
     * remove methods change the map itself.
     */
    final class KeySet implements Set<K>
    {
        @SuppressWarnings("unchecked")
        public Object[] toArray()
        {
            int length = IndexedMap.this.size();
            Object[] copy = new Object[length];
            for (int index = 0; index < length; index++)
            {
                copy[index] = IndexedMap.this.keyAt(index);
            }
            return copy;
        }

        @SuppressWarnings("unchecked")
        public <T> T[] toArray(T[] contents)
        {
            // Follows Collection.toArray(T[]): too small an argument is replaced by a new array of
            // its component type, otherwise keys are written in place and the slot right after
            // them set to null; e.g. 3 keys into length 5 fill 0-2, null 3, leave 4.
            int oldSize = size();
            if (contents.length < oldSize)
            {
                Class clazz = contents.getClass();
                contents = (T[]) Array.newInstance(clazz.getComponentType(), oldSize);
            }
            for (int index = 0; index < oldSize; index++)
            {
                contents[index] = (T) IndexedMap.this.keyAt(index);
            }
            if (contents.length > oldSize)
            {
                contents[oldSize] = null;
            }
            return contents;
        }

        public boolean add(K object)
        {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection<? extends K> collection)
        {
            throw new UnsupportedOperationException();
        }

        public void clear()
        {
            IndexedMap.this.clear();
        }

        public boolean contains(Object object)
        {
            return IndexedMap.this.containsKey(object);
        }

        public boolean containsAll(Collection<?> collection)
        {
            return IndexedMap.this.containsAllKeys(collection);
        }

        @Override
        public boolean equals(Object object)
        {
            return equalsSet(this, object);
        }

        @Override
        public int hashCode()
        {
            // Sum of key hashes with 0 for null, as Set requires, so key sets with equal members
            // hash alike in any order; e.g. hashes 4 and 7 give 11.
            int result = 0;
            for (int index = size() - 1; index >= 0; index--)
            {
                Object key = IndexedMap.this.keyAt(index);
                result += key == null ? 0 : key.hashCode();
            }
            return result;
        }

        public boolean isEmpty()
        {
            return IndexedMap.this.isEmpty();
        }

        public Iterator<K> iterator()
        {
            return new KeyIterator();
        }

        public boolean remove(Object object)
        {
            // Looks up the index rather than calling the map's remove, so the boolean says whether
            // the key existed even when its value is null.
            int index = IndexedMap.this.indexOfKey((K) object);
            if (index >= 0)
            {
                IndexedMap.this.removeAt(index);
                return true;
            }
            return false;
        }

        public boolean removeAll(Collection<?> collection)
        {
            return IndexedMap.this.removeAllKeys(collection);
        }

        public boolean retainAll(Collection<?> collection)
        {
            return IndexedMap.this.retainAllKeys(collection);
        }

        public int size()
        {
            return IndexedMap.this.size();
        }
    }

    /**
     * Live value view that may hold duplicates and nulls; contains and remove use the index from
     * __restricted$indexOfValue, so remove deletes a single matching entry, while add throws and
     * clear empties the whole map.
     */
    final class ValueCollection implements Collection<V>
    {
        @SuppressWarnings("unchecked")
        public Object[] toArray()
        {
            int length = IndexedMap.this.size();
            Object[] copy = new Object[length];
            for (int index = 0; index < length; index++)
            {
                copy[index] = IndexedMap.this.valueAt(index);
            }
            return copy;
        }

        @SuppressWarnings("unchecked")
        public <T> T[] toArray(T[] contents)
        {
            int oldSize = size();
            if (contents.length < oldSize)
            {
                Class clazz = contents.getClass();
                contents = (T[]) Array.newInstance(clazz.getComponentType(), oldSize);
            }
            for (int index = 0; index < oldSize; index++)
            {
                contents[index] = (T) IndexedMap.this.valueAt(index);
            }
            if (contents.length > oldSize)
            {
                contents[oldSize] = null;
            }
            return contents;
        }

        public boolean add(V object)
        {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection<? extends V> collection)
        {
            throw new UnsupportedOperationException();
        }

        public void clear()
        {
            IndexedMap.this.clear();
        }

        public boolean contains(Object object)
        {
            return IndexedMap.this.__restricted$indexOfValue((V) object) >= 0;
        }

        public boolean containsAll(Collection<?> collection)
        {
            // Returns true for an empty collection and stops at the first value not found.
            for (Object element : collection)
            {
                if (!contains(element))
                {
                    return false;
                }
            }
            return true;
        }

        public boolean isEmpty()
        {
            return IndexedMap.this.isEmpty();
        }

        public Iterator<V> iterator()
        {
            return new ValueIterator();
        }

        public boolean remove(Object object)
        {
            int index = IndexedMap.this.__restricted$indexOfValue((V) object);
            if (index >= 0)
            {
                IndexedMap.this.removeAt(index);
                return true;
            }
            return false;
        }

        public boolean removeAll(Collection<?> collection)
        {
            // Walks forward; after removeAt shifts later values down, index and size drop by one
            // so the following increment revisits the same slot. E.g. values [x, y, y] removing
            // {y}: slot 1 is removed twice, leaving [x], result true.
            boolean result = false;
            int index = 0;
            int size = IndexedMap.this.size();
            while (index < size)
            {
                if (collection.contains(IndexedMap.this.valueAt(index)))
                {
                    IndexedMap.this.removeAt(index);
                    index--;
                    size--;
                    result = true;
                }
                index++;
            }
            return result;
        }

        public boolean retainAll(Collection<?> collection)
        {
            // Same forward walk as removeAll with the test inverted: values absent from the
            // collection are removed.
            boolean result = false;
            int index = 0;
            int size = IndexedMap.this.size();
            while (index < size)
            {
                if (!collection.contains(IndexedMap.this.valueAt(index)))
                {
                    IndexedMap.this.removeAt(index);
                    index--;
                    size--;
                    result = true;
                }
                index++;
            }
            return result;
        }

        public int size()
        {
            return IndexedMap.this.size();
        }
    }
}
