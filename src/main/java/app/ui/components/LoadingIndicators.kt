@file:JvmName("LoadingIndicators")

package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A bar filled to [progress] (0 to 1) in the accent colour. */
@Composable
fun ProgressBar(modifier: Modifier, progress: Float) {
    LinearProgressIndicator(progress = { progress }, modifier = modifier.fillMaxWidth(), color = appColors().accent, trackColor = appColors().separator)
}

/** A page that is loading: a spinner in its middle, showing [progress] (0 to 1) once it is above 0. */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier, progress: Float) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (progress > 0f) CircularProgressIndicator(progress = { progress }, color = appColors().accent)
        else CircularProgressIndicator(color = appColors().accent)
    }
}
