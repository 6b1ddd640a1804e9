/*
 * Declares no members, so it exists only as a named type.
 */
package com.telnelio.digitalplannerapp;

public final class App_ComponentTreeDeps {
}
