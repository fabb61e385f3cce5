// Stands in for androidx NavDestination: a destination id and the fragment class it shows.
package navigation;

public final class Destination {
    public final int id;
    public final String className;

    public Destination(int id, String className) {
        this.id = id;
        this.className = className;
    }
}
