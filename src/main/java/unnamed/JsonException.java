package unnamed;

/**
 * Thrown when JSON text can't be parsed.
 */
public final class JsonException extends Exception {
    public JsonException(final String message) {
        super(message);
    }
}
