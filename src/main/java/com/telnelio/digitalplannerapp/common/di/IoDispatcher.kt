/*
 * Dependency-injection qualifier, kept in class files, distinguishing same-typed bindings.
 */
package com.telnelio.digitalplannerapp.common.di

import javax.inject.Qualifier

@Qualifier @Retention(AnnotationRetention.BINARY) annotation class IoDispatcher
