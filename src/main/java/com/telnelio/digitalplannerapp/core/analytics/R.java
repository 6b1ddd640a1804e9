package com.telnelio.digitalplannerapp.core.analytics;

public final class R {
  private R() {
  }
}
