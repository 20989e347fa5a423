/*
 * Reads texts by key from the solvitix.util.language resource bundle, loaded once with the class;
 * a missing key throws MissingResourceException.
 */
package solvitix.util;

import java.util.ResourceBundle;

public class Language {
    private static final ResourceBundle texts = ResourceBundle.getBundle("solvitix.util.language");
    public static String getText(String key) { return texts.getString(key); }
}
