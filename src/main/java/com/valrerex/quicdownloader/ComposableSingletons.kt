package com.valrerex.quicdownloader

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Shared button contents for the install screen. */
@Suppress("ktlint:standard:class-naming")
object ComposableSingletons {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = "Open")
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = "Exit")
    }

    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(text = "Install")
    }

    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(text = "Download Again")
    }

    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Text(text = "Retry")
    }
}
