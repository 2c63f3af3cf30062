package com.valvoto.tom_gibbsauto.Navigation_Drawer;

import androidx.fragment.app.Fragment;

/** Screen that the dashboard opens; its own content lies outside the dashboard. */
public class Variable_Dashbaord extends Fragment {}
