package com.valvoto.tom_gibbsauto.Item_Interface;

/** Callback by which dialogs and cards hand a named action (or a value) back to their screen. */
public interface Comman_Stuff_Interface {
    void comman_Stuff(String value);
}
