// Stand-in.
package torn.omea.framework.errors;

public class OmeaException extends Exception {
    public OmeaException(String message) { super(message); }
}
