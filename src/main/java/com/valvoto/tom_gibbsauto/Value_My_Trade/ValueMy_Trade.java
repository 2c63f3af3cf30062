package com.valvoto.tom_gibbsauto.Value_My_Trade;

import androidx.fragment.app.Fragment;

/** Screen that the dashboard opens; its own content lies outside the dashboard. */
public class ValueMy_Trade extends Fragment {}
