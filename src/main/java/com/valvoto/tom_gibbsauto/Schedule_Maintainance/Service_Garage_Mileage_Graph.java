package com.valvoto.tom_gibbsauto.Schedule_Maintainance;

import androidx.fragment.app.Fragment;

/** Screen that the dashboard opens; its own content lies outside the dashboard. */
public class Service_Garage_Mileage_Graph extends Fragment {}
