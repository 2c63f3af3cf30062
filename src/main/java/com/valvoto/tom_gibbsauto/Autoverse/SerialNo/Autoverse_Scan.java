package com.valvoto.tom_gibbsauto.Autoverse.SerialNo;

import androidx.fragment.app.Fragment;

/** Screen that the dashboard opens; its own content lies outside the dashboard. */
public class Autoverse_Scan extends Fragment {}
