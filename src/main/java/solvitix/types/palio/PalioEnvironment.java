package solvitix.types.palio;

import solvitix.project.Session;

import torn.omea.framework.core.OmeaContext;

public class PalioEnvironment {
    public final Types types;
    public final Pages pages;
    public final Objects objects;
    private final Session session;
    public PalioEnvironment(Session session) {
        this.session = session;
        types = new Types(this);
        pages = new Pages(this);
        objects = new Objects(this);
    }
    public OmeaContext context() { return session.getContext(); }
    public Session getSession() { return session; }
    /**
     * Every name other than "types" and "pages" maps to objects, and a null pool throws
     * NullPointerException.
     */
    public PalioType getType(String pool) { return pool.equals("types") ? types : pool.equals("pages") ? pages : objects; }
}
