package com.telnelio.digitalplannerapp.core.data;

public final class R {
    private R() {}
}
