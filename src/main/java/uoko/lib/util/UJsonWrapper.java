/*
 * Builds JSON text by appending to one StringBuilder in the order the calls are made. The
 * constructor opens the root object and endJson closes it. Each add and end method takes isEnd,
 * and false appends a comma ready for the next member. The caller must balance the brackets and
 * pass isEnd true for the last member of each object or array.
 */
package uoko.lib.util;

import java.util.List;

public final class UJsonWrapper {

	private StringBuilder builder = new StringBuilder();

	public UJsonWrapper() {
		builder.append("{");
	}

	/**
	 * Opens a nested object under key; close it with endObject.
	 */
	public void startObject( String key ) {
		builder.append("\"").append(key).append("\"").append(":").append("{");
	}

	public void endObject( boolean isEnd ) {
		builder.append("}");
		if( !isEnd ) {
			builder.append(",");
		}
	}

	/**
	 * Writes a whole string array in one call, and a null list gives an empty array. For example
	 * key tags with [a, b] and isEnd false gives "tags":["a","b"], with a trailing comma.
	 */
	public void addArrayString( String key, List<String> array, boolean isEnd ) {
		builder.append("\"").append(key).append("\"").append(":");
		builder.append("[");
		if( array != null ) {
			for( int index = 0; index < array.size(); index++ ) {
				builder.append("\"").append(array.get(index)).append("\"");
				if( index < array.size() - 1 ) {
					builder.append(",");
				}
			}
		}
		builder.append("]");
		if( !isEnd ) {
			builder.append(",");
		}
	}

	/**
	 * For an array of objects call startArray, then startArrayObject, the members and
	 * endArrayObject for each element, then endArray.
	 */
	public void startArray( String key ) {
		builder.append("\"").append(key).append("\"").append(":").append("[");
	}

	public void startArrayObject() {
		builder.append("{");
	}

	public void endArrayObject( boolean isEnd ) {
		builder.append("}");
		if( !isEnd ) {
			builder.append(",");
		}
	}

	public void endArray( boolean isEnd ) {
		builder.append("]");
		if( !isEnd ) {
			builder.append(",");
		}
	}

	public void endJson() {
		builder.append("}");
	}

	public void addString( String key, String value, boolean isEnd ) {
		// A null value is written as an empty string, not as JSON null.
		builder.append("\"").append(key).append("\"").append(":").append("\"").append(value == null ? "" : value).append("\"");
		if( !isEnd ) {
			builder.append(",");
		}
	}

	public void addInt( String key, int value, boolean isEnd ) {
		builder.append("\"").append(key).append("\"").append(":").append(value);
		if( !isEnd ) {
			builder.append(",");
		}
	}

	public void addLong( String key, long value, boolean isEnd ) {
		builder.append("\"").append(key).append("\"").append(":").append(value);
		if( !isEnd ) {
			builder.append(",");
		}
	}

	/**
	 * Writes a bare element inside an array begun with startArray, with no key.
	 */
	public void addArrayString( String value, boolean isEnd ) {
		builder.append("\"").append(value).append("\"");
		if( !isEnd ) {
			builder.append(",");
		}
	}

	public void addArrayInt( int value, boolean isEnd ) {
		builder.append(value);
		if( !isEnd ) {
			builder.append(",");
		}
	}

	public void addArrayLong( long value, boolean isEnd ) {
		builder.append(value);
		if( !isEnd ) {
			builder.append(",");
		}
	}

	public void addArrayDouble( double value, boolean isEnd ) {
		builder.append(value);
		if( !isEnd ) {
			builder.append(",");
		}
	}

	public void addDouble( String key, double value, boolean isEnd ) {
		builder.append("\"").append(key).append("\"").append(":").append(value);
		if( !isEnd ) {
			builder.append(",");
		}
	}

	/**
	 * Adds a separator by hand, for use after a call that passed isEnd true.
	 */
	public void insertComma() {
		builder.append(",");
	}

	@Override
	public String toString() {
		return builder.toString();
	}
}
