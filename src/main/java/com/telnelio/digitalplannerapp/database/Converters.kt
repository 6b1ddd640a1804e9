/*
 * Room type converters that store list columns as JSON text using kotlinx.serialization. Path
 * lists use their default serializer. Long lists write each number as a JSON string, so [3, 40]
 * becomes ["3","40"].
 */
package com.telnelio.digitalplannerapp.database

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.telnelio.digitalplannerapp.domain.models.Path
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.LongAsStringSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Because this class is marked as provided, Room does not create it, so an instance must be passed
 * to the database builder.
 */
@ProvidedTypeConverter
class Converters {
    @TypeConverter
    fun fromList(value: List<Path>): String {
        return Json.encodeToString(value)
    }

    @TypeConverter
    fun toList(value: String): List<Path> {
        return Json.decodeFromString(value)
    }

    // Longs are stored as JSON strings
    @TypeConverter
    fun fromListOfLongs(list: List<Long>): String {
        return Json.encodeToString(ListSerializer(LongAsStringSerializer), list)
    }

    @TypeConverter
    fun toListOfLongs(value: String): List<Long> {
        return Json.decodeFromString(ListSerializer(LongAsStringSerializer), value)
    }
}
