package errors;

/** Thrown when a type cannot be handled. */
public class TypeException extends RuntimeException {
    /**
     * Unchecked, so callers such as createValue need not declare it.
     */
    public TypeException(String message) {
        super(message);
    }
}
