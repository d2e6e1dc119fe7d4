// Stand-in for Play Billing's immutable list (play_billing.C_2): l(list) copies a list that cannot change.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

public final class C_2 extends AbstractList<Object> {
    final ArrayList<Object> items;

    C_2(Collection<?> items) {
        this.items = new ArrayList<>(items);
    }

    public static C_2 l(Collection<?> items) {
        return new C_2(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
