package app.dispute.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.api.ErrorState
import app.api.ListResult
import app.booking.FetchController
import app.ui.components.AppButton
import app.ui.components.AppShapes
import app.ui.components.ButtonStyle
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusLabel
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.statusBadge
import shop.besarfeh.core.network.model.ApplicationStatus
import app.ui.components.ErrorState as ErrorView

/** Page parts shared by the screens (Java calls them with their trailing composer arguments). */
object DisputeUi {
    /** The scrolling body of a seller page: padded, with its blocks spaced apart. */
    @JvmStatic
    @Composable
    fun SellerPage(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
        Column(
            modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = content,
        )
    }

    /**
     * A page header: the link back to the parent page ([action]: label and click) above the title,
     * the subtitle below it, [content] under them and [actionContent] at the end of the title row.
     */
    @JvmStatic
    @Composable
    fun renderTitledSection(
        title: String,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        content: (@Composable () -> Unit)? = null,
        action: Pair<String, () -> Unit>? = null,
        actionContent: (@Composable () -> Unit)? = null,
    ) {
        val colors = appColors()
        Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (action != null) {
                Text(
                    "\u2039 " + action.first,
                    Modifier.clip(AppShapes.tiny).clickable(role = Role.Button, onClick = action.second),
                    style = TextStyles.labelStyle,
                    color = colors.textLink,
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), style = TextStyles.linkStyle, color = colors.text)
                actionContent?.invoke()
            }
            if (subtitle != null) Text(subtitle, style = TextStyles.subtitleStyle, color = colors.textSecondary)
            content?.invoke()
        }
    }

    /** A card with an optional title, subtitle and header action; [selected] draws it in the accent colour. */
    @JvmStatic
    @Composable
    fun renderActionCard(
        modifier: Modifier = Modifier,
        title: String? = null,
        subtitle: String? = null,
        action: (@Composable () -> Unit)? = null,
        selected: Boolean = false,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        val colors = appColors()
        Column(
            modifier.fillMaxWidth()
                .clip(AppShapes.large)
                .background(colors.bgElevated)
                .border(1.dp, if (selected) colors.accent else colors.separator, AppShapes.large)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (title != null || action != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(title.orEmpty(), Modifier.weight(1f), style = TextStyles.overlineStyle, color = colors.text)
                    action?.invoke()
                }
            }
            if (subtitle != null) Text(subtitle, style = TextStyles.subtitleStyle, color = colors.textSecondary)
            content()
        }
    }

    /** Placeholder blocks shown while a page loads: [rows] grey bars [height] dp tall. */
    @JvmStatic
    @Composable
    fun renderSpacer(rows: Int = 3, height: Int = 96) {
        val colors = appColors()
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            repeat(rows) {
                Box(Modifier.fillMaxWidth().height(height.dp).clip(AppShapes.medium).background(colors.bgSecondary))
            }
        }
    }

    /** The "more" button under a paged list: hidden once [visible] is false, spinning while [isLoading]. */
    @JvmStatic
    @Composable
    fun renderShowMoreButton(visible: Boolean, isLoading: Boolean, onClick: () -> Unit) {
        if (!visible) return
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            AppButton("\u0646\u0645\u0627\u06cc\u0634 \u0628\u06cc\u0634\u062a\u0631", onClick, style = ButtonStyle.Secondary, loading = isLoading)
        }
    }

    /** The rows of a list, one [itemContent] each, spaced apart. */
    @JvmStatic
    @Composable
    fun <T> renderGridRows(items: List<T>, modifier: Modifier? = null, itemContent: @Composable (T) -> Unit) {
        Column((modifier ?: Modifier).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            for (item in items) itemContent(item)
        }
    }

    /**
     * The seller account's status with its badge; until the account is approved, a button opens
     * the application ([onClick]).
     */
    @JvmStatic
    @Composable
    fun renderApprovalStatus(status: ApplicationStatus, onClick: () -> Unit, modifier: Modifier?) {
        val colors = appColors()
        @Suppress("UNCHECKED_CAST")
        val label = (EmptyStateLambdas.reviewStatuses as Map<ApplicationStatus, StatusLabel>)[status]
        Row(
            (modifier ?: Modifier).fillMaxWidth().clip(AppShapes.medium).background(colors.bgSecondary).padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("\u0648\u0636\u0639\u06cc\u062a \u062d\u0633\u0627\u0628 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u06cc", Modifier.weight(1f), style = TextStyles.bodyStyle)
            if (label != null) statusBadge(label.label, tone = label.tone)
            if (status != ApplicationStatus.APPROVED) {
                AppButton("\u0645\u0634\u0627\u0647\u062f\u0647 \u062f\u0631\u062e\u0648\u0627\u0633\u062a", onClick, style = ButtonStyle.Ghost)
            }
        }
    }

    /**
     * What a fetch holds: [placeholder] while it loads, the error with a retry, or [content] with
     * the loaded value.
     */
    @JvmStatic
    @Composable
    fun renderResultState(
        controller: FetchController,
        placeholder: @Composable () -> Unit,
        content: @Composable (Any?) -> Unit,
    ) {
        when (val state = controller.state) {
            is ListResult -> content(state.value)
            is ErrorState -> ErrorView(state.error, onRetry = { controller.load(false) })
            else -> placeholder()
        }
    }

    /** A page panel: the scrolling, padded column a routed screen's body sits in. */
    @JvmStatic
    @Composable
    fun renderPanel(modifier: Modifier? = null, footer: (@Composable () -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) {
        Column(
            (modifier ?: Modifier).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            content()
            footer?.invoke()
        }
    }

    /** A form's message line in the danger colour. */
    @JvmStatic
    @Composable
    fun renderOptionalText(text: String) {
        Text(text, style = TextStyles.subtitleStyle, color = appColors().danger)
    }
}
