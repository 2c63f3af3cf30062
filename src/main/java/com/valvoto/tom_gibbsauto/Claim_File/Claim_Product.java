package com.valvoto.tom_gibbsauto.Claim_File;

import androidx.fragment.app.Fragment;

/** Screen that the dashboard opens; its own content lies outside the dashboard. */
public class Claim_Product extends Fragment {}
