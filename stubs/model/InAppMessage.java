// Compile-only stand-in for Firebase in-app messaging's InAppMessage model.
package model;

public class InAppMessage {
}
