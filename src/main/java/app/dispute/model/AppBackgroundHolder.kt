package app.dispute.model

/** What SwitchAction 27 puts in its state: any value. */
typealias AppBackgroundHolder = Any
