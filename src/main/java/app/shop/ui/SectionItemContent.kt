/*
 * Renders one of four titled feed sections in a lazy list, chosen by kind. Kind 0 is drawn with no
 * top padding. Kinds 1 and 2, and every other value, are wrapped in a Box with 12dp top padding.
 * Each branch passes the shared SessionStore and a fixed section index from 0 to 3 to
 * sectionContent inside headerRow.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.*
import session.SessionStore

class SectionItemContent(
    private val kind: Int,
    private val state: SessionStore
) {
    @Composable
    operator fun invoke(scope: LazyItemScope): Unit =
        when (kind) {
            // The section index passed here matches kind. The fallback branch is the exception,
            // because it always passes 3.
            0 -> headerRow(
                title = "به‌زودی شروع می‌شود",
                modifier = Modifier
            ) { sectionContent(state, 0) }

            1 -> Box(modifier = Modifier.padding(top = 12.dp)) {
                headerRow(
                    title = "تازه‌ترین لایوها",
                    modifier = Modifier
                ) { sectionContent(state, 1) }
            }

            2 -> Box(modifier = Modifier.padding(top = 12.dp)) {
                headerRow(
                    title = "از فروشنده‌هایی که دنبال می‌کنید",
                    modifier = Modifier
                ) { sectionContent(state, 2) }
            }

            else -> Box(modifier = Modifier.padding(top = 12.dp)) {
                // Any kind outside 0 to 2 lands here, including negative values and values above
                // 3. For example, kind 7 shows section 3.
                headerRow(
                    title = "هم‌اکنون زنده",
                    modifier = Modifier
                ) { sectionContent(state, 3) }
            }
        }
}
