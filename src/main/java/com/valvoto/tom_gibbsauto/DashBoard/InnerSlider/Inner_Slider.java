package com.valvoto.tom_gibbsauto.DashBoard.InnerSlider;

import androidx.fragment.app.Fragment;

/** Screen that the dashboard opens; its own content lies outside the dashboard. */
public class Inner_Slider extends Fragment {}
