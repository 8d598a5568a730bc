package app.core.function;

import app.navigation.NavController;
import app.runtime.Composer;
import app.loading.LoadContext;
import app.lang.Function5;

public interface LoadFunction extends Function5 {

     /**
      * The Integer carries the composer's change flags, and the five parameters match Function5.
      */
     Object load(
            LoadContext context,
            NavController navController,
            ActionCallback actionCallback,
            Composer composer,
            Integer changed
    );
}
