/*
 * Thin injectable layer over JournalDao. Each method forwards one call, so its results, nulls and
 * Flow updates are exactly those of the DAO.
 */
package com.telnelio.digitalplannerapp.database.datasource

import com.telnelio.digitalplannerapp.database.dao.JournalDao
import com.telnelio.digitalplannerapp.database.entity.JournalEntity
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class JournalDataSource @Inject constructor(private val dao: JournalDao) {
    suspend fun save(journalEntity: JournalEntity): Long {
        return dao.insert(journalEntity)
    }

    suspend fun update(journal: JournalEntity) {
        dao.update(journal)
    }

    /**
     * Only the entity's id is used; its other fields are ignored.
     */
    suspend fun delete(journal: JournalEntity) {
        dao.delete(journal.id)
    }
    suspend fun get(id: Long): JournalEntity? {
        return dao.get(id)
    }

    fun getByFlow(id: Long): Flow<JournalEntity> {
        return dao.getByFlow(id)
    }

    suspend fun getAll(): List<JournalEntity> {
        return dao.getAll()
    }

    /**
     * Has the same name as the id overload, but returns every journal as a Flow through
     * getAllByFlow.
     */
    fun getByFlow(): Flow<List<JournalEntity>> {
        return dao.getAllByFlow()
    }
}
