/*
 * Drawing screen state: Loading, or Success carrying the page's complete draw model.
 */
package com.telnelio.digitalplanner.draw.ui

import com.telnelio.digitalplannerapp.domain.models.PageCompleteDrawModel

sealed interface DrawState {
    object Loading : DrawState
    data class Success(val pageCompleteModel: PageCompleteDrawModel, ) : DrawState
}
