package app.common

/** A value that holds nothing (EnumValuesProvider's index 0). */
class EmptyValue
