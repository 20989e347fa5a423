// Stand-in.
package torn.util;

public class VetoException extends Exception { }
