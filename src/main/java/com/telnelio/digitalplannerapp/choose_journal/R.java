package com.telnelio.digitalplannerapp.choose_journal;

public final class R {
  private R() {
  }
}
