/*
 * Holds the composable lambdas used as button labels on the install screen. Each is a fixed Text
 * inside a RowScope, kept as one shared instance in an object instead of being built again on each
 * composition.
 */
package com.valrerex.quicdownloader

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Shared button contents for the install screen. */
object ComposableSingletons {
    internal val openContent: @Composable RowScope.() -> Unit = {
        Text(text = "Open")
    }

    internal val exitContent: @Composable RowScope.() -> Unit = {
        Text(text = "Exit")
    }

    internal val installContent: @Composable RowScope.() -> Unit = {
        Text(text = "Install")
    }

    internal val downloadAgainContent: @Composable RowScope.() -> Unit = {
        Text(text = "Download Again")
    }

    internal val retryContent: @Composable RowScope.() -> Unit = {
        Text(text = "Retry")
    }
}
