package app.model

/** A group of choices, as the restart lambdas hand it on (no caller reads a member). */
class ChoiceGroup
