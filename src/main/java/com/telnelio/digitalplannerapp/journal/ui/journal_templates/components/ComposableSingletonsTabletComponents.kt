/*
 * Keeps one premium badge lambda as a shared field, for use inside an AnimatedVisibility scope; it
 * draws the same 44dp ic_more image as the compact badge but with no offset.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_templates.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.core.common.R

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$TabletComponentsKt` {
  /**
   * The field is an internal var, so code in the same module can swap in a different badge body;
   * FillWidth scales the drawable to 44dp.
   */
  internal var lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
      Image(painter = painterResource(R.drawable.ic_more), contentDescription =
      "premium", modifier = Modifier.size(44.dp), contentScale = ContentScale.FillWidth)
  }
}
