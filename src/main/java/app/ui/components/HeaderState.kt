package app.ui.components

/** The head of a listing page (ProposalsContent's first item): its [title] and the line under it. */
class HeaderState(val title: String, val subtitle: String? = null)
