/*
 * Forwards to RoleManager.createRequestRoleIntent for ROLE_CALL_SCREENING. The role API exists
 * only from API 29, so callers must check the level first.
 */
package roles;

import android.app.role.RoleManager;
import android.content.Intent;

/** Builds the system prompt that asks the user to make this app the call-screening app (API 29+). */
public final class RoleRequestHelper {
    public static Intent createRequestIntent(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING);
    }
}
