package com.valvoto.tom_gibbsauto.DrawerStuff;

import androidx.fragment.app.Fragment;

/** Screen that the dashboard opens; its own content lies outside the dashboard. */
public class Notification_Activity extends Fragment {}
