package com.valvoto.tom_gibbsauto.XP_Point;

import androidx.fragment.app.Fragment;

/** Screen that the dashboard opens; its own content lies outside the dashboard. */
public class Xp_Points extends Fragment {}
