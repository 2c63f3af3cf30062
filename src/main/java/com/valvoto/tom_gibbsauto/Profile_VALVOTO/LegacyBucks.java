package com.valvoto.tom_gibbsauto.Profile_VALVOTO;

import androidx.fragment.app.Fragment;

/** Screen that the dashboard opens; its own content lies outside the dashboard. */
public class LegacyBucks extends Fragment {}
