/*
 * Groups the old and new password with the session id.
 */
package com.obneren.standardbicycle.data

class UpdatePasswordBen(
    val newPassword: String,
    val oldPassword: String,
    val sessionId: String
)
