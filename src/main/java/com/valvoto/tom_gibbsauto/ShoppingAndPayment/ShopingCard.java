package com.valvoto.tom_gibbsauto.ShoppingAndPayment;

import androidx.fragment.app.Fragment;

/** Screen that the dashboard opens; its own content lies outside the dashboard. */
public class ShopingCard extends Fragment {}
