package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/** The error codes the API answers with (ApiException.code carries them as text). */
@Serializable
enum class ErrorCode {
    ALREADY_RESERVED, BID_TOO_LOW, CARD_OWNER_MISMATCH, CONFLICT, FORBIDDEN, INSUFFICIENT_FUNDS, KYC_REQUIRED,
    LOT_NOT_ACTIVE, NOT_FOUND, OFFER_EXPIRED, OFFER_NOT_ACTIVE, OTP_EXPIRED, OTP_INVALID, PER_BUYER_LIMIT,
    PROFILE_INCOMPLETE, RATE_LIMITED, RESERVATION_EXPIRED, SOLD_OUT, TOO_LARGE, UNAUTHORIZED, VALIDATION,
}
