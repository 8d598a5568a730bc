/*
 * Renders one of two icons as a composable body, picked by variant. Variant 0 draws a three-bar
 * menu icon and builds its vector only once, into a static cache on CollectionFactory. Any other
 * variant draws the notifications icon supplied by DisputeComposables. Both branches skip work
 * when the composer reports nothing has changed.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.graphics.Color;
import app.graphics.ColorToken;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.graphics.vector.VectorBuilder;
import app.graphics.vector.VectorDefaults;
import app.icons.Icon;
import app.icons.cache.CollectionFactory;
import kotlin.jvm.functions.Function2;
import app.dispute.ui.DisputeComposables;

import kotlin.Unit;

public final class MenuIconLambda implements Function2 {
   /**
    * 0 selects the menu icon; any other value selects the notifications icon.
    */
   public final int variant;
   public static final MenuIconLambda fallbackInstance = new MenuIconLambda(1);
   public static final MenuIconLambda menuInstance = new MenuIconLambda(0);

   public MenuIconLambda(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      switch (this.variant) {
      case 0: {
         Composer composer = (Composer)composerArg;
         // Skips only when the low two bits of changed equal 2 and the composer allows skipping;
         // for example changed 6 gives 6 & 3 = 2, so the group is skipped.
         if ((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // The cache is static, so every instance and every recomposition after the first
            // reuses the same ImageVector.
            ImageVector menuIcon = CollectionFactory.cachedMenuIcon;
            // Build the menu icon once and cache it.
            if (menuIcon == null) {
               VectorBuilder builder = new VectorBuilder("Filled.Menu", false);
               int blendMode = VectorDefaults.DefaultBlendMode;
               ColorToken fill = new ColorToken(Color.black);
               // The three subpaths below are closed 18-by-2 rectangles spanning x 3 to 21: the
               // first covers y 16 to 18, the second 11 to 13 and the third 6 to 8.
               PathBuilder path = new PathBuilder(2);
               path.moveTo(3.0F, 18.0F);
               path.horizontalLineToRelative(18.0F);
               path.verticalLineToRelative(-2.0F);
               path.lineTo(3.0F, 16.0F);
               path.verticalLineToRelative(2.0F);
               path.close();
               path.moveTo(3.0F, 13.0F);
               path.horizontalLineToRelative(18.0F);
               path.verticalLineToRelative(-2.0F);
               path.lineTo(3.0F, 11.0F);
               path.verticalLineToRelative(2.0F);
               path.close();
               path.moveTo(3.0F, 6.0F);
               path.verticalLineToRelative(2.0F);
               path.horizontalLineToRelative(18.0F);
               path.lineTo(21.0F, 6.0F);
               path.lineTo(3.0F, 6.0F);
               path.close();
               VectorBuilder.addPath(builder, path.nodes, fill);
               // Storing the built vector into the static field is what makes later calls skip the
               // path building above.
               menuIcon = CollectionFactory.cachedMenuIcon = builder.build();
            }

            Icon.drawIcon(menuIcon, null, null, 0L, composer, 48, 12);
         }

         return unit;
      }
      default: {
         Composer composer = (Composer)composerArg;
         if ((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // Same draw call as the menu branch, but the vector comes from DisputeComposables
            // instead of the local cache.
            Icon.drawIcon(DisputeComposables.getNotificationsIcon(), null, null, 0L, composer, 48, 12);
         }

         return unit;
      }
      }
   }
}
