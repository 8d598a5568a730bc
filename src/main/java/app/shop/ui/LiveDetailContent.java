/*
 * Draws one row of a live session's details from a LiveDetail and a ColorPalette, with the row
 * fixed by the variant given at construction. invoke casts its first argument to the composer type
 * and reads its second as an int of flags. Each branch then either calls composer.O() in place of
 * drawing, or draws an icon followed by a caption text. The schedule row builds its icon from path
 * data on first use and keeps it in a static field, so later rows share one icon object.
 */
package app.shop.ui;

import app.ui.util.FormattersKt;
import app.dispute.ui.ChatComposablesKt;
import shop.besarfeh.core.network.model.LiveStatus;
import app.ui.components.ColorPalette;
import app.ui.components.ComposeComponents;
import app.ui.components.TextStyles;
import app.ui.util.TimeFormatter;
import app.ui.icons.AppIcons;
import shop.besarfeh.core.network.model.Category;
import shop.besarfeh.core.network.model.LiveDetail;

// Variant 0: schedule row, 1: planned duration and category, other: like count.
public final class LiveDetailContent implements M2.e_2 {
    /**
     * variant is read only in the switch inside invoke. Values 0 and 1 pick the first two rows,
     * and any other number, negative ones included, picks the like row.
     */
    public final int variant;
    public final ColorPalette colors;
    public final LiveDetail detail;

    public LiveDetailContent(int i, ColorPalette colorPalette, LiveDetail liveDetail) {
        this.variant = i;
        this.colors = colorPalette;
        this.detail = liveDetail;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // unit is read once before the switch and returned from every branch, whether the row was
        // drawn or not.
        z2.z_2 unit = z2.z_2.a;
        LiveDetail liveDetail = this.detail;
        // companion and the constant 16 go to androidx.compose.foundation.layout.c_2.k for each
        // icon, so all three rows pass the same result.
        e0.l_2 companion = e0.l_2.a;
        ColorPalette colorPalette = this.colors;
        switch (this.variant) {
            case 0: {
                S.q_2 composer = (S.q_2) obj;
                // Drawing is replaced by composer.O() only when the low two bits of the flags
                // equal 2 and composer.B() is true. For example, 6 & 3 = 2 leaves the choice to
                // B(), while 5 & 3 = 1 always draws. The other two branches open with the same
                // test.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // Build the calendar icon once and cache it.
                    r0.e_2 calendarIcon = u0.c_2.e;
                    // The static field u0.c_2.e is checked first, so the path steps below run only
                    // while it is null. Once built, the icon is reused by every later schedule
                    // row.
                    if (calendarIcon == null) {
                        r0.d_2 builder = new r0.d_2("Filled.CalendarMonth", false);
                        int fillType = r0.A_2.a;
                        l0.W_2 fill = new l0.W_2(l0.t_2.b);
                        S.V0_2 path = new S.V0_2(2);
                        path.l(19.0F, 4.0F);
                        path.i(-1.0F);
                        path.p(2.0F);
                        path.i(-2.0F);
                        path.q(2.0F);
                        path.h(8.0F);
                        path.p(2.0F);
                        path.h(6.0F);
                        path.q(2.0F);
                        path.h(5.0F);
                        path.f(3.89F, 4.0F, 3.01F, 4.9F, 3.01F, 6.0F);
                        path.j(3.0F, 20.0F);
                        path.g(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        path.i(14.0F);
                        path.g(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.p(6.0F);
                        path.f(21.0F, 4.9F, 20.1F, 4.0F, 19.0F, 4.0F);
                        path.e();
                        path.l(19.0F, 20.0F);
                        path.h(5.0F);
                        path.p(10.0F);
                        path.i(14.0F);
                        path.p(20.0F);
                        path.e();
                        path.l(9.0F, 14.0F);
                        path.h(7.0F);
                        path.q(-2.0F);
                        path.i(2.0F);
                        path.p(14.0F);
                        path.e();
                        path.l(13.0F, 14.0F);
                        path.i(-2.0F);
                        path.q(-2.0F);
                        path.i(2.0F);
                        path.p(14.0F);
                        path.e();
                        path.l(17.0F, 14.0F);
                        path.i(-2.0F);
                        path.q(-2.0F);
                        path.i(2.0F);
                        path.p(14.0F);
                        path.e();
                        path.l(9.0F, 18.0F);
                        path.h(7.0F);
                        path.q(-2.0F);
                        path.i(2.0F);
                        path.p(18.0F);
                        path.e();
                        path.l(13.0F, 18.0F);
                        path.i(-2.0F);
                        path.q(-2.0F);
                        path.i(2.0F);
                        path.p(18.0F);
                        path.e();
                        path.l(17.0F, 18.0F);
                        path.i(-2.0F);
                        path.q(-2.0F);
                        path.i(2.0F);
                        path.p(18.0F);
                        path.e();
                        // path.a and the fill go to the builder only after all path steps are
                        // recorded. The result of builder.b() is then assigned to the static field
                        // and to calendarIcon in one statement.
                        r0.d_2.a(builder, path.a, fill);
                        calendarIcon = u0.c_2.e = builder.b();
                    }
                    // The icon gets textSecondary, the same color that is combined with the
                    // caption style for the text below.
                    P.x_2.a(calendarIcon, null, androidx.compose.foundation.layout.c_2.k(companion, 16), colorPalette.textSecondary, composer, 432, 0);
                    LiveStatus status = liveDetail.status;
                    String scheduledAt = liveDetail.scheduledAt;
                    String str;
                    // An ENDED session shows a fixed prefix joined to a formatted time. Any other
                    // status, null included, gets formatScheduledTime(scheduledAt) instead.
                    if (status == LiveStatus.ENDED) {
                        String endedAt = liveDetail.endedAt;
                        // A null endedAt falls back to scheduledAt. For example, an ended session
                        // with endedAt null shows the prefix plus
                        // TimeFormatter.format(scheduledAt).
                        str = "\u0628\u0631\u06af\u0632\u0627\u0631 \u0634\u062f: "
                                .concat(TimeFormatter.format(endedAt != null ? endedAt : scheduledAt));
                    } else {
                        str = TimeFormatter.formatScheduledTime(scheduledAt);
                    }
                    // captionStyle and textSecondary go through L0.H_2.a, and its result is passed
                    // to P.Q0_2.b together with the text. All three branches build their text call
                    // this way.
                    P.Q0_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            L0.H_2.a(TextStyles.captionStyle, colorPalette.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                            16777214), composer, 0, 0, 65534);
                }
                return unit;
            }
            case 1: {
                S.q_2 composer = (S.q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // This icon comes from ChatComposablesKt, not from the cached path used in
                    // variant 0.
                    P.x_2.a(ChatComposablesKt.getScheduleIcon(), null, androidx.compose.foundation.layout.c_2.k(companion, 16), colorPalette.textSecondary, composer, 432, 0);
                    // The text is built by concatenation: a fixed prefix, then plannedDurationMin
                    // converted by toPersianDigits, then a fixed suffix.
                    P.Q0_2.b("\u0645\u062f\u062a \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0631\u06cc\u0632\u06cc\u200c\u0634\u062f\u0647: "
                            + FormattersKt.toPersianDigits(liveDetail.plannedDurationMin) + " \u062f\u0642\u06cc\u0642\u0647",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            L0.H_2.a(TextStyles.captionStyle, colorPalette.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                            16777214), composer, 0, 0, 65534);
                    Category category = liveDetail.category;
                    // A null category draws no badge, so the row keeps just the icon and the
                    // duration text; otherwise nameFa is the badge text.
                    if (category != null) {
                        ComposeComponents.statusBadge(category.nameFa, null, null, null, composer, 0, 14);
                    }
                }
                return unit;
            }
            default: {
                S.q_2 composer = (S.q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // Only this icon uses colorPalette.danger; its text still uses textSecondary.
                    P.x_2.a(AppIcons.likeIcon(), null, androidx.compose.foundation.layout.c_2.k(companion, 16), colorPalette.danger, composer, 432, 0);
                    P.Q0_2.b(FormattersKt.formatWithSeparators(liveDetail.likeCount) + " \u067e\u0633\u0646\u062f",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            L0.H_2.a(TextStyles.captionStyle, colorPalette.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                            16777214), composer, 0, 0, 65534);
                }
                return unit;
            }
        }
    }
}
