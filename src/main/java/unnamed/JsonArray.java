package unnamed;

import java.util.Vector;

/**
 * The JsonArray class is used to represent JSON arrays. JSON arrays are lists of
 * values. Each element in a json list is assigned a zero based integer index
 * used to reference a given element.
 * JSON arrays have the string representation.
 *
 * [&lt;value&gt;, &lt;value&gt;, ..., &lt;value&gt;]
 *
 * where &lt;value&gt; is any of [string, number, object, array, true, false, null]
 * When parsing:
 *
 *   a semicolon (';') is accepted as a separator like a comma (',')
 *   empty elements, ',,', are treated as though there is a null between the breaks.
 */
 public final class JsonArray {
    /**
     * Elements in index order; a null entry stands for an empty element between separators.
     */
    private Vector items = new Vector();
   
    /**
     * Constructs a new instance of a JSONArray which contains no data.
     */

    public JsonArray() {}

    /**
     * Constructs an instance of a JsonArray which contains a representation of the
     * character stream.
     * @param in                    source of the JSON character stream
     * @exception JsonException     there's a problem in the JSON data
     */
    public JsonArray(final JsonTokenizer in) throws JsonException {
        this();
        // Scroll passed the preceding white space
        in.nextClean();
        // Returns with no elements when the next character is ']'.
        if (in.nextClean() == ']') {
            return;
        } else {
            in.back();
        }
        // Whilst it still looks like there's data in the stream
        while (true) {
            // A ',' where a value should start counts as an empty element and is stored as null.
            if (in.nextClean() == ',') {
                in.back();
                items.addElement(null);
            } else {
                in.back();
                items.addElement(in.readValue());
            }
            // After each element only ']', ',' or ';' may follow; ']' ends the array.
            switch (in.nextClean()) {
            case ']':
                return;
            case ',':
            case ';':
                if (in.nextClean() == ']') {
                    return;
                }
                in.back();
                continue;
            default:
                // Any other character stops parsing with a JsonException.
                throw in.error("Expected a ',' or ']'");
            }
        }
    }


    /**
     * Returns a String representation of the Values contained in this Collection.
     *
     * @param separator separate string to place between items.
     * @return A String representation of the Values in the Collection.
     * @exception JsonException     there's a problem in the JSON data
     */
    private String join(final String separator) throws JsonException {
        // An empty array joins to an empty string, so toString gives "[]".
        final int len = items.size();
        final StringBuffer sb = new StringBuffer();
        for (int idx = 0; idx < len; ++idx) {
            if (idx > 0) {
                sb.append(separator);
            }
            // Null elements are passed to JsonEncoder as null.
            sb.append(JsonEncoder.encode(items.elementAt(idx)));
        }
        return sb.toString();
    }


    /**
     * Create a string representation of the array.
     * Uses the comma version of the list element separator.
     *
     * @return JSON array formated data in string form, or null if encoding fails.
     */
    public String toString() {
        try {
            return "[" + join(",") + "]";
        } catch (Exception cle) {
            return null;
        }
    }
}
