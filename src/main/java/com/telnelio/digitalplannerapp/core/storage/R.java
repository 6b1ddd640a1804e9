package com.telnelio.digitalplannerapp.core.storage;

public final class R {
    private R() {}
}
