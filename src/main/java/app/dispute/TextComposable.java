/*
 * Draws the text field in one of several styles when Compose invokes it, picking the branch
 * through a chain of caseId tests that works like a switch. Each branch skips when the flags show
 * no change and the composer allows skipping. Otherwise it calls styledText, StyledText or Notice
 * from the component libraries. Ids 4 and 5 draw identically, and any id outside 0 to 5 formats
 * the text through TimeFormatter first.
 */
package app.dispute;

import app.dispute.ui.AppScreensKt;
import app.ui.components.NoticeLevel;
import app.ui.components.TextStyles;
import app.ui.util.TimeFormatter;
import app.ui.components.ComposeComponents;
import app.ui.components.StyledTextKt;
import app.components.ValueTextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/** Renders a text value in one of several styles, chosen by caseId. */
public final class TextComposable implements Function2 {
   public final int caseId;
   /**
    * The string every branch displays. Only the fallback branch transforms it before display,
    * through TimeFormatter.format.
    */
   public final String text;

   public TextComposable(String text, int caseId) {
      this.caseId = caseId;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedFlags) {
      int caseId = this.caseId;
      Composer composer;
      // The nesting maps ids as follows: 0 to the outermost else at the bottom, 1 to headline
      // StyledText, 2 to styledText with an explicit modifier, 3 to an Info notice, and 4 and 5 to
      // left-to-right body text. Everything else, negatives included, goes to the time-formatted
      // fallback.
      if (caseId != 0) {
         if (caseId != 1) {
            if (caseId != 2) {
               if (caseId != 3) {
                  if (caseId != 4) {
                     if (caseId != 5) {
                        composer = (Composer)composerValue;
                        if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                           composer.skipToGroupEnd();
                        } else {
                           // Fallback for 6 and above or for negative ids; StyledText receives the
                           // formatted string, not the raw text.
                           String formatted = TimeFormatter.format(this.text);
                           StyledTextKt.StyledText(formatted, TextStyles.bodyStyle, composer, 0);
                        }

                        return Unit.INSTANCE;
                     } else {
                        composer = (Composer)composerValue;
                        if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                           composer.skipToGroupEnd();
                        } else {
                           // ltrStyle derives a new style from bodyStyle on each drawing pass;
                           // nothing here remembers it between passes.
                           TextStyle style = ValueTextKt.ltrStyle(TextStyles.bodyStyle);
                           StyledTextKt.StyledText(this.text, style, composer, 0);
                        }

                        return Unit.INSTANCE;
                     }
                  } else {
                     composer = (Composer)composerValue;
                     if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                     } else {
                        TextStyle style = ValueTextKt.ltrStyle(TextStyles.bodyStyle);
                        // Identical to case 5's branch, so ids 4 and 5 produce the same output.
                        StyledTextKt.StyledText(this.text, style, composer, 0);
                     }

                     return Unit.INSTANCE;
                  }
               } else {
                  composer = (Composer)composerValue;
                  if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                     composer.skipToGroupEnd();
                  } else {
                     // The text goes in as the fourth argument with NoticeLevel.Info, and the
                     // remaining slots are null.
                     ComposeComponents.Notice(null, NoticeLevel.Info, null, this.text, null, null, composer, 48, 53);
                  }

                  return Unit.INSTANCE;
               }
            } else {
               composer = (Composer)composerValue;
               if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  TextStyle style = TextStyles.headlineStyle;
                  // The modifier was an R8 outline (A.z_2.B) that names no known modifier; the plain
                  // one stands in. Only the ltr flag keeps its default here.
                  Modifier modifier = Modifier.Companion;
                  AppScreensKt.styledText(this.text, modifier, false, style, composer, 0, 4);
               }

               return Unit.INSTANCE;
            }
         } else {
            composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               TextStyle style = TextStyles.headlineStyle;
               // Case 1 draws headlineStyle directly through StyledText, without the modifier that
               // case 2 passes to styledText.
               StyledTextKt.StyledText(this.text, style, composer, 0);
            }

            return Unit.INSTANCE;
         }
      } else {
         composer = (Composer)composerValue;
         if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // Case 0 passes null for modifier and style and false for the flag, whereas case 2
            // supplies a modifier and headlineStyle.
            AppScreensKt.styledText(this.text, null, false, null, composer, 0, 14);
         }

         return Unit.INSTANCE;
      }
   }
}
