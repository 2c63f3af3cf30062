package com.valvoto.tom_gibbsauto.Autoverse;

import androidx.fragment.app.Fragment;

/** Screen that the dashboard opens; its own content lies outside the dashboard. */
public class Autoverse_Main extends Fragment {}
