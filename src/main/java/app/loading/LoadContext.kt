package app.loading

/** What a LoadFunction loads in (its first argument); nothing reads a member of it. */
interface LoadContext
