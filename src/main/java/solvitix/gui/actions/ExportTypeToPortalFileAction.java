/*
 * Menu action labelled with the navigator.export-to-portal-file text; setRoot stores the given
 * root through setItem, so it becomes the item that ItemAction holds.
 */
package solvitix.gui.actions;

import java.awt.Component;

import solvitix.types.palio.PalioEnvironment;
import solvitix.util.Language;

import torn.omea.framework.core.OmeaObjectId;

public class ExportTypeToPortalFileAction extends ItemAction {
    public ExportTypeToPortalFileAction(PalioEnvironment env, Component parent) {
        super(parent);
        putValue(NAME, Language.getText("navigator.export-to-portal-file"));
    }
    public void setRoot(OmeaObjectId root) { setItem(root); }
}
