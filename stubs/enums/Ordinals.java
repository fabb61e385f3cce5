// Compile-only stand-in for the enum ordinal comparison the decompiled switch uses.
package enums;

public final class Ordinals {
    public static boolean matches(Object value, int ordinal) {
        return value instanceof Enum && ((Enum) value).ordinal() == ordinal;
    }
}
