// Stand-in for the ads SDK's JavaScript session manager: the sessions open by id.
package app.config;

import com.google.android.gms.internal.ads.Ru;

import java.util.HashMap;

public final class AdSessionManager {
    public final HashMap<String, Ru> activeSessions = new HashMap<>();

    public static void startSession(AdSessionManager manager, String adSessionId) {
        manager.activeSessions.put(adSessionId, new Ru());
    }
}
