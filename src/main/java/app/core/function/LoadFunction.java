/*
 * Declares a five-argument function type whose load method takes a loading context, a navigation
 * controller, a callback, a Compose composer and an integer of change flags.
 */
package app.core.function;

import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import app.loading.LoadContext;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function0;

public interface LoadFunction extends Function5 {

     Object load(
            LoadContext context,
            NavController navController,
            Function0 actionCallback,
            Composer composer,
            Integer changed
    );
}
