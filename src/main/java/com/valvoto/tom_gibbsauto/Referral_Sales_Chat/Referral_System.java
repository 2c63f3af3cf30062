package com.valvoto.tom_gibbsauto.Referral_Sales_Chat;

import androidx.fragment.app.Fragment;

/** Screen that the dashboard opens; its own content lies outside the dashboard. */
public class Referral_System extends Fragment {}
