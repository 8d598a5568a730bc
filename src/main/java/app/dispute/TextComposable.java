package app.dispute;

import app.dispute.ui.AppScreensKt;
import app.ui.components.NoticeLevel;
import app.ui.components.TextStyles;
import app.ui.util.TimeFormatter;
import app.ui.components.ComposeComponents;

/** Renders a text value in one of several styles, chosen by caseId. */
public final class TextComposable implements M2.e_2 {
   /**
    * 0 shows styled text, 1 a headline, 2 a headline with a modifier and 3 an info amount card. 4
    * and 5 apply the same derived body style. Any other value, negative ones included, shows the
    * text through TimeFormatter.format.
    */
   public final int caseId;
   public final String text;

   public TextComposable(String text, int caseId) {
      this.caseId = caseId;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedFlags) {
      int caseId = this.caseId;
      S.q_2 composer;
      if (caseId != 0) {
         if (caseId != 1) {
            if (caseId != 2) {
               if (caseId != 3) {
                  if (caseId != 4) {
                     if (caseId != 5) {
                        composer = (S.q_2)composerValue;
                        if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
                           composer.O();
                        } else {
                           // Only this branch passes the text through TimeFormatter.format. The
                           // others show it unchanged.
                           String formatted = TimeFormatter.format(this.text);
                           P.Q0_2.b(formatted, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.bodyStyle, composer, 0, 0, 65534);
                        }

                        return z2.z_2.a;
                     } else {
                        composer = (S.q_2)composerValue;
                        if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
                           composer.O();
                        } else {
                           // Cases 4 and 5 build the identical style from bodyStyle. Changing one
                           // without the other makes them diverge.
                           L0.H_2 style = L0.H_2.a(TextStyles.bodyStyle, 0L, 0L, null, null, null, 0L, null, null, 0, 1, 0L, null, null, 16711679);
                           P.Q0_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534);
                        }

                        return z2.z_2.a;
                     }
                  } else {
                     composer = (S.q_2)composerValue;
                     if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                     } else {
                        L0.H_2 style = L0.H_2.a(TextStyles.bodyStyle, 0L, 0L, null, null, null, 0L, null, null, 0, 1, 0L, null, null, 16711679);
                        P.Q0_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534);
                     }

                     return z2.z_2.a;
                  }
               } else {
                  composer = (S.q_2)composerValue;
                  if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
                     composer.O();
                  } else {
                     ComposeComponents.Notice(null, NoticeLevel.Info, null, this.text, null, null, composer, 48, 53);
                  }

                  return z2.z_2.a;
               }
            } else {
               composer = (S.q_2)composerValue;
               if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
                  composer.O();
               } else {
                  L0.H_2 style = TextStyles.headlineStyle;
                  e0.o_2 modifier = A.z_2.B();
                  // The last int is 65532 here and 65534 elsewhere. The bit of value 2 is cleared
                  // because a modifier is passed as the second argument.
                  P.Q0_2.b(this.text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532);
               }

               return z2.z_2.a;
            }
         } else {
            composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               L0.H_2 style = TextStyles.headlineStyle;
               P.Q0_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534);
            }

            return z2.z_2.a;
         }
      } else {
         composer = (S.q_2)composerValue;
         if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
            composer.O();
         } else {
            AppScreensKt.styledText(this.text, null, false, null, composer, 0, 14);
         }

         return z2.z_2.a;
      }
   }
}
