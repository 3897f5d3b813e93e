package unnamed;

import java.util.Hashtable;

/**
 * Reads JSON text one character or one value at a time.
 */
public final class JsonTokenizer {
    private final String text;
    /**
     * Index of the next character to read.
     */
    private int pos;

    public JsonTokenizer(final String text) {
        this.text = text;
    }

    /**
     * Moves past white space and returns the next character, stepping over it, or 0 at the end.
     */
    public char nextClean() {
        while (pos < text.length()) {
            final char c = text.charAt(pos++);
            if (c > ' ') {
                return c;
            }
        }
        // the end counts as a character too, so that back() steps back over it
        pos++;
        return 0;
    }

    /**
     * Steps back one character, so the next read sees it again.
     */
    public void back() {
        pos--;
    }

    /**
     * Reads one value: a string, number, true, false, null, array or object (a Hashtable).
     */
    public Object readValue() throws JsonException {
        final char c = nextClean();
        switch (c) {
        case '"':
            return readString();
        case '[':
            back();
            return new JsonArray(this);
        case '{':
            return readObject();
        default:
            back();
            final int start = pos;
            while (pos < text.length() && text.charAt(pos) > ' ' && ",;:]}".indexOf(text.charAt(pos)) < 0) {
                pos++;
            }
            final String token = text.substring(start, pos);
            if (token.equals("true")) {
                return Boolean.TRUE;
            } else if (token.equals("false")) {
                return Boolean.FALSE;
            } else if (token.equals("null")) {
                return null;
            }
            try {
                return new Long(Long.parseLong(token));
            } catch (NumberFormatException e) {
                // not a whole number, so try a decimal one
            }
            try {
                return new Double(Double.parseDouble(token));
            } catch (NumberFormatException e) {
                throw error("Unexpected value '" + token + "'");
            }
        }
    }

    private String readString() throws JsonException {
        final StringBuffer sb = new StringBuffer();
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (c == '"') {
                return sb.toString();
            }
            if (c == '\\' && pos < text.length()) {
                c = text.charAt(pos++);
                switch (c) {
                case 'b': c = '\b'; break;
                case 'f': c = '\f'; break;
                case 'n': c = '\n'; break;
                case 'r': c = '\r'; break;
                case 't': c = '\t'; break;
                case 'u':
                    if (pos + 4 > text.length()) {
                        throw error("Bad escape");
                    }
                    try {
                        c = (char) Integer.parseInt(text.substring(pos, pos + 4), 16);
                    } catch (NumberFormatException e) {
                        throw error("Bad escape");
                    }
                    pos += 4;
                    break;
                default:
                    // '"', '\\' and '/' stand for themselves
                    break;
                }
            }
            sb.append(c);
        }
        throw error("Unterminated string");
    }

    /**
     * Reads an object after its '{'. A null value leaves its key out, as a Hashtable holds no null.
     */
    private Hashtable readObject() throws JsonException {
        final Hashtable map = new Hashtable();
        if (nextClean() == '}') {
            return map;
        }
        back();
        while (true) {
            final Object key = readValue();
            if (!(key instanceof String)) {
                throw error("Expected a string key");
            }
            if (nextClean() != ':') {
                throw error("Expected a ':'");
            }
            final Object value = readValue();
            if (value != null) {
                map.put(key, value);
            }
            switch (nextClean()) {
            case '}':
                return map;
            case ',':
            case ';':
                continue;
            default:
                throw error("Expected a ',' or '}'");
            }
        }
    }

    /**
     * Returns an exception telling the message and where in the text it happened.
     */
    public JsonException error(final String message) {
        return new JsonException(message + " at character " + pos + " of " + text);
    }
}
