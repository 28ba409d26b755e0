/*
 * Navigable set view over the keys of a NavigableMap. Each query calls the matching key method of
 * the backing map. Each range or descending request wraps the resulting sub-map in a new
 * KeySetView with the same owner, so all views read and write through to one map. Polling removes
 * entries through an iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class KeySetView extends KeySetBase
		implements NavigableSet {
	public final MapHolder owner;

	public KeySetView(MapHolder navigableMapWrapper,
                      NavigableMap map) {
		super(navigableMapWrapper, map);
		this.owner = navigableMapWrapper;
	}

	@Override
	public final NavigableMap backingMap() {
		// The cast relies on the base class's map field holding the NavigableMap passed to the
		// constructor.
		return (NavigableMap) (SortedMap) map;
	}

	@Override
	public final Object ceiling(Object object) {
		return backingMap().ceilingKey(object);
	}

	@Override
	public final Iterator descendingIterator() {
		// Descending iteration is the ascending iterator of the reversed view; the cast to SetView
		// holds only if KeySetView is a SetView through its base class.
		return ((SetView) descendingSet()).iterator();
	}

	@Override
	public final NavigableSet descendingSet() {
		NavigableMap navigableMap = backingMap().descendingMap();
		return new KeySetView(owner, navigableMap);
	}

	@Override
	public final Object floor(Object object) {
		return backingMap().floorKey(object);
	}

	@Override
	public final NavigableSet headSet(Object object, boolean bl) {
		NavigableMap navigableMap = backingMap().headMap(object, bl);
		return new KeySetView(owner, navigableMap);
	}

	@Override
	public final Object higher(Object object) {
		return backingMap().higherKey(object);
	}

	@Override
	public final Object lower(Object object) {
		return backingMap().lowerKey(object);
	}

	@Override
	public final Object pollFirst() {
		// The first element in ascending order is removed through the iterator, so the backing map
		// loses that entry; an empty set gives null.
		ValueIterator valueIterator = (ValueIterator) iterator();
		if (valueIterator.hasNext()) {
			Object object = valueIterator.next();
			valueIterator.remove();
			return object;
		} else {
			return null;
		}
	}

	@Override
	public final Object pollLast() {
		// Same as pollFirst, but it takes the largest key from the reversed view.
		Iterator iterator = descendingIterator();
		if (iterator.hasNext()) {
			Object object = iterator.next();
			iterator.remove();
			return object;
		} else {
			return null;
		}
	}

	@Override
	public final NavigableSet subSet(
			Object object,
			boolean bl, Object object2, boolean bl2) {
		NavigableMap navigableMap =
				backingMap().subMap(object, bl, object2, bl2);
		return new KeySetView(owner, navigableMap);
	}

	@Override
	public final NavigableSet tailSet(Object object, boolean bl) {
		NavigableMap navigableMap = backingMap().tailMap(object, bl);
		return new KeySetView(owner, navigableMap);
	}

	@Override
	public final SortedSet headSet(Object object) {
		// The single-argument forms follow SortedSet rules: head excludes its bound, sub includes
		// the lower and excludes the upper bound, and tail includes its bound.
		return headSet(object, false);
	}

	@Override
	public final SortedSet subSet(Object object, Object object2) {
		return subSet(object, true, object2, false);
	}

	@Override
	public final SortedSet tailSet(Object object) {
		return tailSet(object, true);
	}
}
