package session

/** The workspace the user is in: shopping or the seller section. */
enum class UserRole { SHOPPING, SELLER }
