/*
 * Room row recording, per product id, whether that subscription is active.
 */
package com.telnelio.digitalplannerapp.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "subscription_status")
data class SubscriptionStatus(
    @PrimaryKey val productId: String,
    val isActive: Boolean
)
