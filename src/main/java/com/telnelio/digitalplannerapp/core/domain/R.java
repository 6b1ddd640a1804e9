package com.telnelio.digitalplannerapp.core.domain;

public final class R {
    private R() {}
}
