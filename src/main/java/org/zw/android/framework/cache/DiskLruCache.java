package org.zw.android.framework.cache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A cache of files in one directory, bounded by total bytes. Each entry has a string key and
 * valueCount files named "key.0", "key.1" and so on; a value being written lives in "key.N.tmp"
 * until its editor commits. When the total size passes maxSize the least recently used entries are
 * deleted. The use order is kept in the files' modification times, so it survives a restart.
 * A file "version" holds the app version and value count; when either changes, the cache starts
 * empty.
 */
public final class DiskLruCache {

	private static final String VERSION_FILE = "version";
	private static final String DIRTY_SUFFIX = ".tmp";
	private static final Pattern KEY_PATTERN = Pattern.compile("[a-z0-9_-]{1,120}");

	private final File directory;
	private final int appVersion;
	private final int valueCount;
	private final long maxSize;
	private long size = 0;

	/**
	 * Entries in access order, least recently used first.
	 */
	private final LinkedHashMap<String, Entry> lruEntries = new LinkedHashMap<String, Entry>(0, 0.75f, true);

	private DiskLruCache(File directory, int appVersion, int valueCount, long maxSize) {
		this.directory = directory;
		this.appVersion = appVersion;
		this.valueCount = valueCount;
		this.maxSize = maxSize;
	}

	/**
	 * Opens the cache in directory, creating the directory if needed.
	 */
	public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
		if (maxSize <= 0) {
			throw new IllegalArgumentException("maxSize <= 0");
		}
		if (valueCount <= 0) {
			throw new IllegalArgumentException("valueCount <= 0");
		}
		if (!directory.exists() && !directory.mkdirs()) {
			throw new IOException("cannot create " + directory);
		}
		DiskLruCache cache = new DiskLruCache(directory, appVersion, valueCount, maxSize);
		cache.load();
		return cache;
	}

	private void load() throws IOException {
		File versionFile = new File(directory, VERSION_FILE);
		String expected = appVersion + " " + valueCount;
		String found = null;
		if (versionFile.exists()) {
			BufferedReader reader = new BufferedReader(new FileReader(versionFile));
			try {
				found = reader.readLine();
			} finally {
				reader.close();
			}
		}
		if (!expected.equals(found)) {
			deleteContents();
			FileWriter writer = new FileWriter(versionFile);
			try {
				writer.write(expected);
			} finally {
				writer.close();
			}
		}

		// Leftover values of editors that never finished are dropped. Entries missing a value are
		// dropped too.
		File[] files = directory.listFiles();
		List<Entry> entries = new ArrayList<Entry>();
		Map<String, Entry> byKey = new LinkedHashMap<String, Entry>();
		for (File f : files != null ? files : new File[0]) {
			String name = f.getName();
			if (name.equals(VERSION_FILE)) {
				continue;
			}
			int dot = name.lastIndexOf('.');
			if (name.endsWith(DIRTY_SUFFIX) || dot <= 0) {
				f.delete();
				continue;
			}
			String key = name.substring(0, dot);
			int index;
			try {
				index = Integer.parseInt(name.substring(dot + 1));
			} catch (NumberFormatException e) {
				f.delete();
				continue;
			}
			if (index < 0 || index >= valueCount || !KEY_PATTERN.matcher(key).matches()) {
				f.delete();
				continue;
			}
			if (!byKey.containsKey(key)) {
				Entry entry = new Entry(key);
				byKey.put(key, entry);
				entries.add(entry);
			}
		}
		for (Entry entry : entries) {
			boolean complete = true;
			for (int i = 0; i < valueCount; i++) {
				File clean = entry.getCleanFile(i);
				if (clean.exists()) {
					entry.lengths[i] = clean.length();
				} else {
					complete = false;
				}
			}
			if (complete) {
				entry.readable = true;
			} else {
				for (int i = 0; i < valueCount; i++) {
					entry.getCleanFile(i).delete();
				}
			}
		}
		Collections.sort(entries, new Comparator<Entry>() {
			@Override
			public int compare(Entry a, Entry b) {
				long ta = a.getCleanFile(0).lastModified();
				long tb = b.getCleanFile(0).lastModified();
				return ta < tb ? -1 : (ta == tb ? 0 : 1);
			}
		});
		for (Entry entry : entries) {
			if (entry.readable) {
				lruEntries.put(entry.key, entry);
				for (long l : entry.lengths) {
					size += l;
				}
			}
		}
		trimToSize();
	}

	/**
	 * Returns a snapshot of the entry, or null if it does not exist or is not readable yet. A hit
	 * makes the entry the most recently used.
	 */
	public synchronized Snapshot get(String key) throws IOException {
		validateKey(key);
		Entry entry = lruEntries.get(key);
		if (entry == null || !entry.readable) {
			return null;
		}
		for (int i = 0; i < valueCount; i++) {
			if (!entry.getCleanFile(i).exists()) {
				removeEntry(entry);
				return null;
			}
		}
		entry.getCleanFile(0).setLastModified(System.currentTimeMillis());
		return new Snapshot(entry);
	}

	/**
	 * Returns an editor for the entry, or null if another edit of it is in progress.
	 */
	public synchronized Editor edit(String key) throws IOException {
		validateKey(key);
		Entry entry = lruEntries.get(key);
		if (entry == null) {
			entry = new Entry(key);
			lruEntries.put(key, entry);
		} else if (entry.currentEditor != null) {
			return null;
		}
		Editor editor = new Editor(entry);
		entry.currentEditor = editor;
		return editor;
	}

	/**
	 * Deletes the entry. Returns false if it does not exist or is being edited.
	 */
	public synchronized boolean remove(String key) throws IOException {
		validateKey(key);
		Entry entry = lruEntries.get(key);
		if (entry == null || entry.currentEditor != null) {
			return false;
		}
		removeEntry(entry);
		return true;
	}

	/**
	 * Bytes held by the committed values.
	 */
	public synchronized long size() {
		return size;
	}

	public File getDirectory() {
		return directory;
	}

	/**
	 * Committed values are already on disk, so this only trims the cache to its maximum size.
	 */
	public synchronized void flush() throws IOException {
		trimToSize();
	}

	/**
	 * Deletes every entry that is not being edited. The cache stays open.
	 */
	public synchronized void clearDiskFile() throws IOException {
		for (Entry entry : new ArrayList<Entry>(lruEntries.values())) {
			if (entry.currentEditor == null) {
				removeEntry(entry);
			}
		}
	}

	private void removeEntry(Entry entry) {
		for (int i = 0; i < valueCount; i++) {
			entry.getCleanFile(i).delete();
			size -= entry.lengths[i];
			entry.lengths[i] = 0;
		}
		lruEntries.remove(entry.key);
	}

	private void trimToSize() {
		Iterator<Entry> it = lruEntries.values().iterator();
		List<Entry> evicted = new ArrayList<Entry>();
		long projected = size;
		while (projected > maxSize && it.hasNext()) {
			Entry entry = it.next();
			if (entry.currentEditor == null && entry.readable) {
				evicted.add(entry);
				for (long l : entry.lengths) {
					projected -= l;
				}
			}
		}
		for (Entry entry : evicted) {
			removeEntry(entry);
		}
	}

	private synchronized void completeEdit(Editor editor, boolean success) {
		Entry entry = editor.entry;
		if (entry.currentEditor != editor) {
			throw new IllegalStateException("editor is no longer current");
		}
		// A new entry needs every value written before it can be committed.
		if (success && !entry.readable) {
			for (int i = 0; i < valueCount; i++) {
				if (!entry.getDirtyFile(i).exists()) {
					success = false;
					break;
				}
			}
		}
		for (int i = 0; i < valueCount; i++) {
			File dirty = entry.getDirtyFile(i);
			if (success) {
				if (dirty.exists()) {
					File clean = entry.getCleanFile(i);
					clean.delete();
					dirty.renameTo(clean);
					long newLength = clean.length();
					size = size - entry.lengths[i] + newLength;
					entry.lengths[i] = newLength;
				}
			} else {
				dirty.delete();
			}
		}
		entry.currentEditor = null;
		if (success) {
			entry.readable = true;
			entry.getCleanFile(0).setLastModified(System.currentTimeMillis());
		} else if (!entry.readable) {
			lruEntries.remove(entry.key);
		}
		trimToSize();
	}

	private void deleteContents() {
		File[] files = directory.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isFile()) {
					f.delete();
				}
			}
		}
	}

	private void validateKey(String key) {
		if (key == null || !KEY_PATTERN.matcher(key).matches()) {
			throw new IllegalArgumentException("keys must match " + KEY_PATTERN.pattern() + ": \"" + key + "\"");
		}
	}

	/**
	 * The committed files of one entry at the time of get.
	 */
	public final class Snapshot {
		private final String key;
		private final long[] lengths;

		private Snapshot(Entry entry) {
			this.key = entry.key;
			this.lengths = entry.lengths.clone();
		}

		public String getKey() {
			return key;
		}

		/**
		 * The file holding value index.
		 */
		public File getCleanFile(int index) {
			return new File(directory, key + "." + index);
		}

		public long getLength(int index) {
			return lengths[index];
		}

		@Override
		public String toString() {
			return key + Arrays.toString(lengths);
		}
	}

	/**
	 * Writes the values of one entry. Nothing is visible to get until commit.
	 */
	public final class Editor {
		private final Entry entry;
		private boolean done;

		private Editor(Entry entry) {
			this.entry = entry;
		}

		/**
		 * A stream that writes value index. Close it before commit.
		 */
		public OutputStream newOutputStream(int index) throws IOException {
			if (index < 0 || index >= valueCount) {
				throw new IllegalArgumentException("index " + index + " of " + valueCount);
			}
			synchronized (DiskLruCache.this) {
				if (done || entry.currentEditor != this) {
					throw new IllegalStateException("editor is closed");
				}
				return new FileOutputStream(entry.getDirtyFile(index));
			}
		}

		/**
		 * Publishes the written values. Values not written keep their old content.
		 */
		public void commit() throws IOException {
			finish(true);
		}

		/**
		 * Drops the written values.
		 */
		public void abort() throws IOException {
			finish(false);
		}

		private void finish(boolean success) {
			synchronized (DiskLruCache.this) {
				if (done) {
					throw new IllegalStateException("editor is closed");
				}
				done = true;
				completeEdit(this, success);
			}
		}
	}

	private final class Entry {
		private final String key;
		private final long[] lengths;
		private boolean readable;
		private Editor currentEditor;

		private Entry(String key) {
			this.key = key;
			this.lengths = new long[valueCount];
		}

		File getCleanFile(int i) {
			return new File(directory, key + "." + i);
		}

		File getDirtyFile(int i) {
			return new File(directory, key + "." + i + DIRTY_SUFFIX);
		}
	}
}
