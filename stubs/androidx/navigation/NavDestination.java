// Stands in for androidx NavDestination: a destination id and the fragment class it shows.
package androidx.navigation;

public final class NavDestination {
    public final int id;
    public final String className;

    public NavDestination(int id, String className) {
        this.id = id;
        this.className = className;
    }
}
