package com.valvoto.tom_gibbsauto.Notification_Specials;

import androidx.fragment.app.Fragment;

/** Screen that the dashboard opens; its own content lies outside the dashboard. */
public class Notifications_Specials extends Fragment {}
