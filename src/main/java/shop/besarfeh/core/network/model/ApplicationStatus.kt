/*
 * Serializable application stages, from not started through review to approved or suspended.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class ApplicationStatus { NOT_STARTED, DRAFT, SUBMITTED, UNDER_REVIEW, NEEDS_CHANGES, APPROVED, SUSPENDED }
