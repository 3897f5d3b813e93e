package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Writes values back as JSON text.
 */
public final class JsonEncoder {

    /**
     * null gives null, a String is quoted, a Hashtable gives an object, anything else (Boolean,
     * number, JsonArray) its own text.
     */
    public static String encode(final Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            return quote((String) value);
        }
        if (value instanceof Hashtable) {
            final Hashtable map = (Hashtable) value;
            final StringBuffer sb = new StringBuffer("{");
            for (Enumeration keys = map.keys(); keys.hasMoreElements();) {
                final Object key = keys.nextElement();
                if (sb.length() > 1) {
                    sb.append(',');
                }
                sb.append(quote(key.toString())).append(':').append(encode(map.get(key)));
            }
            return sb.append('}').toString();
        }
        return value.toString();
    }

    private static String quote(final String s) {
        final StringBuffer sb = new StringBuffer("\"");
        for (int i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            switch (c) {
            case '"': sb.append("\\\""); break;
            case '\\': sb.append("\\\\"); break;
            case '\b': sb.append("\\b"); break;
            case '\f': sb.append("\\f"); break;
            case '\n': sb.append("\\n"); break;
            case '\r': sb.append("\\r"); break;
            case '\t': sb.append("\\t"); break;
            default:
                if (c < ' ') {
                    final String hex = Integer.toHexString(c);
                    sb.append("\\u0000".substring(0, 6 - hex.length())).append(hex);
                } else {
                    sb.append(c);
                }
            }
        }
        return sb.append('"').toString();
    }
}
