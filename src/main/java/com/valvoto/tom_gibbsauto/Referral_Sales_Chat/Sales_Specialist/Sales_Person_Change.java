package com.valvoto.tom_gibbsauto.Referral_Sales_Chat.Sales_Specialist;

import androidx.fragment.app.Fragment;

/** Screen that the dashboard opens; its own content lies outside the dashboard. */
public class Sales_Person_Change extends Fragment {}
