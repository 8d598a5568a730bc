package app.navigation

/** Routes the seller onboarding opens by name. */
object Route {
    /** Profile and identity editing, coming back to the onboarding afterwards. */
    const val Profile = "profile/edit?next=seller%2Fonboarding"
}
