/*
 * Holds the app's C2D_MESSAGE permission name as a constant string.
 */
package nl.Elneren.Sailingapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="nl.Elneren.Sailingapp.permission.C2D_MESSAGE";
    }
}
