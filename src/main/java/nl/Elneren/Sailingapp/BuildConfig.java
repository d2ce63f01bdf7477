package nl.Elneren.Sailingapp;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
