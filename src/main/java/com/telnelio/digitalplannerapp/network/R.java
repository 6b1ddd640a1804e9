package com.telnelio.digitalplannerapp.network;

public final class R {
    private R() {
    }
}
