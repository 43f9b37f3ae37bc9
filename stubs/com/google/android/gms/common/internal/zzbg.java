// Stand-in for Play services' object helpers: null-safe equality and a toString builder.
package com.google.android.gms.common.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class zzbg {
    private zzbg() {
    }

    public static boolean a(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static Helper a(Object instance) {
        return new Helper(instance);
    }

    // Builds "SimpleClassName{name=value, name=value}".
    public static final class Helper {
        private final Object instance;
        private final List<String> fields = new ArrayList<>();

        private Helper(Object instance) {
            this.instance = instance;
        }

        public Helper a(String name, Object value) {
            fields.add(name + "=" + value);
            return this;
        }

        @Override
        public String toString() {
            return instance.getClass().getSimpleName() + "{" + String.join(", ", fields) + "}";
        }
    }
}
