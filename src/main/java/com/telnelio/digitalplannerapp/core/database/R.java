package com.telnelio.digitalplannerapp.core.database;

public final class R {
    private R() {}
}
