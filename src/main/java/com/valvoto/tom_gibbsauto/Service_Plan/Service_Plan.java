package com.valvoto.tom_gibbsauto.Service_Plan;

import androidx.fragment.app.Fragment;

/** Screen that the dashboard opens; its own content lies outside the dashboard. */
public class Service_Plan extends Fragment {}
