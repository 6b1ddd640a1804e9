package com.telnelio.digitalplannerapp.compose_common;

public final class R {
  private R() {
  }
}
