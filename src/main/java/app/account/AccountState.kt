package app.account

/** The account's state beside the profile, as the restart lambdas hand it on (no caller reads a member). */
class AccountState
