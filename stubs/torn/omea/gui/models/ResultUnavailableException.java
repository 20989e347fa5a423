// Stand-in.
package torn.omea.gui.models;

public class ResultUnavailableException extends Exception { }
