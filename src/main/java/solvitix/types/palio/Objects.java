/*
 * Palio type for the objects pool, with inner actions that create and edit its elements; being
 * inner classes, they are built from an Objects instance.
 */
package solvitix.types.palio;

import java.awt.Component;

import palio.services.designer.PalioMetaData;

public class Objects extends PalioType {
    Objects(PalioEnvironment env) { super(env, PalioMetaData.objects()); }
    /**
     * Uses the inherited create, so a new object gets only name and type.
     */
    public class CreateObjectAction extends CreateAction {
        public CreateObjectAction(Component parent) { super(parent); }
    }
    public class CreateGroovyClassAction extends CreateAction {
        public CreateGroovyClassAction(Component parent) { super(parent); }
        /**
         * Stores the new element under the chosen type with code holding an empty class of that
         * name; for name Foo the code is "class Foo {", a newline and "}".
         */
        protected void create(String name) {
            insert("name", name, "type", item, "code", "class " + name + " {\n}");
        }
    }
    public class EditObjectAction extends EditAction {
        public EditObjectAction(Component parent) { super(parent); }
    }
}
