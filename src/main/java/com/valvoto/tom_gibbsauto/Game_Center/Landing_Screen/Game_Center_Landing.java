package com.valvoto.tom_gibbsauto.Game_Center.Landing_Screen;

import androidx.fragment.app.Fragment;

/** Screen that the dashboard opens; its own content lies outside the dashboard. */
public class Game_Center_Landing extends Fragment {}
