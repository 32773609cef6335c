package org.zw.android.framework.cache;

/**
 * Memory cache that evicts the least recently used entries once the total size passes maxSize.
 * Subclasses measure entries with sizeOf and hear of removals through entryRemoved, as with the
 * Android LruCache that does the work.
 */
public class LruCache<K, V> extends android.util.LruCache<K, V> {

	public LruCache(int maxSize) {
		super(maxSize);
	}
}
