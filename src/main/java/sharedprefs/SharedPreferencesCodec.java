package sharedprefs;

import t3.q_2;

public final class SharedPreferencesCodec extends q_2 {
    public static final SharedPreferencesCodec INSTANCE = new SharedPreferencesCodec();
}
