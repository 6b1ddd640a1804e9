/*
 * Keeps two composable lambdas as shared fields of one object, so both can be reused instead of
 * being rebuilt. One draws a clear icon. The other draws a premium badge and runs only inside an
 * AnimatedVisibility scope.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_templates.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.core.common.R

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$CompactComponentsKt` {
  /**
   * composableLambdaInstance wraps the icon body with a fixed key and tracking turned off, and the
   * result is cast to the plain (Composer, Int) function type of the field.
   */
  internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-2036973865, false, @Composable {
      Icon(Icons.Default.Clear, contentDescription = "clear")
  }) as (Composer, Int) -> Unit

  /**
   * The badge is a 44dp square, moved 34dp left and 20dp down from its laid-out position, with
   * FillWidth scaling the ic_more drawable to the 44dp width.
   */
  internal var lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
      Image(painter = painterResource(R.drawable.ic_more), contentDescription =
      "premium", modifier = Modifier.size(44.dp).offset(x = (-34).dp, y = 20.dp),
      contentScale = ContentScale.FillWidth)
  }
}
