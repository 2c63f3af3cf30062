package com.valvoto.tom_gibbsauto.Shopping_Boss;

import androidx.fragment.app.Fragment;

/** Screen that the dashboard opens; its own content lies outside the dashboard. */
public class Shopping_Main extends Fragment {}
