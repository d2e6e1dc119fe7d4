// Stand-in for Play Billing's purchases-updated listener (u1.h_2): the answer to a purchase flow.
package u1;

import java.util.List;

public interface h_2 {
    void e(e_2 result, List purchases);
}
