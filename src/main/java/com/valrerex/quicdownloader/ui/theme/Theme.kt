/*
 * Wraps content in the default Material 3 theme, with no custom colors, typography or shapes.
 */
package com.valrerex.quicdownloader.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun QuicDownloaderTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)
