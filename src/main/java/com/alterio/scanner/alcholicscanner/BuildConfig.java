package com.alterio.scanner.alcholicscanner;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
