package com.drarivel.truckhit.activity;

/**
 * Auto-generated file. Stores project-specific build information.
 */
public final class BuildConfig {
    /** Whether the project was built in debug mode. */
    public static final boolean DEBUG = true;
}
