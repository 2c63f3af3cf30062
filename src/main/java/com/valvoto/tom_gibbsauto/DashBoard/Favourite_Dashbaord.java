package com.valvoto.tom_gibbsauto.DashBoard;

import androidx.fragment.app.Fragment;

/** Screen that the dashboard opens; its own content lies outside the dashboard. */
public class Favourite_Dashbaord extends Fragment {}
