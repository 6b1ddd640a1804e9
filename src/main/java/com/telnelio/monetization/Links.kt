/*
 * Holds the privacy policy and terms of service addresses as constants.
 */
package com.telnelio.monetization

object Links {
    const val PRIVACY = "https://publisher.example/privacy"
    const val TOS = "https://publisher.example/tos"
}
